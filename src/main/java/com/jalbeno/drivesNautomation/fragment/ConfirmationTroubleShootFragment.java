/*
 * Puts the troubleshooting flow behind a disclaimer. The start button's enabled state follows the
 * checkbox, set once when the view is built and again on each checkbox click, and starting
 * launches a separate activity.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.Activity.TroubleShootActivity;
import com.jalbeno.drivesNautomation.R;

/**
 * Shows the disclaimer; the start button works only while its checkbox is checked and then
 * opens TroubleShootActivity.
 */
public class ConfirmationTroubleShootFragment extends Fragment {
    @BindView(R.id.start_troubleshoot)
    Button start_troubleshoot;
    @BindView(R.id.disclaimer_checkbox)
    CheckBox disclaimerCheckbox;

    public ConfirmationTroubleShootFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation_troubleshoot, container, false);
        ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.title_troubleshooting);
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
        // This starts a new activity instead of swapping fragments, so this screen stays
        // underneath it and Back returns here.
        startActivity(new Intent(getActivity(), TroubleShootActivity.class));
    }
}
