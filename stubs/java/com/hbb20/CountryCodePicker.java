// Stand-in for com.hbb20.CountryCodePicker (CountryCodePicker library): a drop-down to pick a country and its phone code, from a small table.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Built on a Spinner here, while the library's picker is its own layout that opens a searchable
 * country dialog.
 */
public class CountryCodePicker extends Spinner {

    // name code, phone code, name; the first one is picked until the user picks another
    private static final String[][] COUNTRIES = {
            {"IN", "91", "India"},
            {"US", "1", "United States"},
            {"GB", "44", "United Kingdom"},
            {"AE", "971", "United Arab Emirates"},
            {"SA", "966", "Saudi Arabia"},
            {"NP", "977", "Nepal"},
            {"BD", "880", "Bangladesh"},
            {"LK", "94", "Sri Lanka"},
    };

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = "+" + COUNTRIES[i][1] + " " + COUNTRIES[i][0] + " (" + COUNTRIES[i][2] + ")";
        }
        // closed, the picker shows just the phone code; the open list keeps the names
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText("+" + COUNTRIES[position][1]);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public String getSelectedCountryCode() {
        // Only the eight countries of the table can be picked here, unlike the library's full
        // country list.
        return COUNTRIES[getSelectedItemPosition()][1];
    }

    public String getSelectedCountryNameCode() {
        return COUNTRIES[getSelectedItemPosition()][0];
    }

    public void setCountryForNameCode(String countryNameCode) {
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i][0].equalsIgnoreCase(countryNameCode)) setSelection(i);
        }
    }
}
