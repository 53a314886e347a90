/*
 * Puts the preventive maintenance guide behind a disclaimer. The start button's enabled state
 * follows the checkbox, set once when the view is built and again on each checkbox click. Starting
 * swaps the content frame to the maintenance fragment.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.R;

/**
 * Shows the disclaimer; the start button works only while its checkbox is checked and then
 * opens PreventiveMaintenanceFragment in flContent.
 */
public class ConfirmPreventiveFragment extends Fragment {
    @BindView(R.id.start_troubleshoot)
    Button start_troubleshoot;
    @BindView(R.id.disclaimer_checkbox)
    CheckBox disclaimerCheckbox;

    public ConfirmPreventiveFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_preventive, container, false);
        ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.title_preventive_maintenance);
        // Sets the starting state before any click happens; without it the button keeps whatever
        // enabled state the layout gives it.
        start_troubleshoot.setEnabled(disclaimerCheckbox.isChecked());
        return view;
    }

    @OnClick(R.id.disclaimer_checkbox)
    public void checkBoxClicled(View view) {
        start_troubleshoot.setEnabled(disclaimerCheckbox.isChecked());
    }

    @OnClick(R.id.start_troubleshoot)
    public void start_troubleshoot(View view) {
        // A second guard besides the disabled button, so a click that comes in while the box is
        // unchecked does nothing.
        if (!disclaimerCheckbox.isChecked()) return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction is not added to the back stack, so Back does not pop back to this
        // disclaimer.
        transaction.replace(R.id.flContent, new PreventiveMaintenanceFragment()).commit();
    }
}
