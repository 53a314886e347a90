/*
 * Dials one of three phone numbers shown on the contact screen. Each click handler records the
 * tapped number in callChoice and asks PermissionHelper for the call permission. When that returns
 * true the call is placed at once; otherwise placeCall waits for onRequestPermissionsResult.
 * placeCall turns callChoice into an ACTION_CALL intent whose tel: URI is built from the text of
 * the matching bound TextView, so the displayed text is the dialed number. The callChoice field
 * carries the choice across the asynchronous permission prompt.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.notification.PermissionHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public class ContactUsFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before then; placeCall reads the text of
     * the three phone TextViews as the number to dial.
     */
    @BindView(R.id.drive_sales_landline)
    TextView driveSalesLandline;
    @BindView(R.id.sales_email)
    TextView salesEmail;
    @BindView(R.id.drive_service_landline)
    TextView driveServiceLandline;
    @BindView(R.id.drive_service_mobile)
    TextView driveServiceMobile;
    @BindView(R.id.service_email)
    TextView serviceEmail;


    // Number to call: 1 = service landline, 2 = service mobile, 3 = sales landline
    int callChoice = 0;


    public ContactUsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        // Must run after inflation and before any tap can arrive, since both the bound fields and
        // the @OnClick wiring come from this call.
        ButterKnife.bind(this,view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick(R.id.drive_sales_landline)
    public void drive_sales_landline (View v) {
        // Set before the permission request because, when permission is not yet held, placeCall
        // runs later from onRequestPermissionsResult and relies on this field still holding 3.
        callChoice = 3;
        if (PermissionHelper.requestCallPermission(getActivity())) {
            placeCall();
        }
    }


    @OnClick(R.id.drive_service_landline)
    public void drive_service_landline(View view) {
        callChoice = 1;
        if (PermissionHelper.requestCallPermission(getActivity())) {
            placeCall();
        }
    }

    @OnClick(R.id.drive_service_mobile)
    public void drive_service_mobile(View view) {
        callChoice = 2;
        if (PermissionHelper.requestCallPermission(getActivity())) {
            placeCall();
        }
    }

    /**
     * A later grant re-enters placeCall with whatever callChoice the last tap stored. Only
     * grantResults[0] is checked, and results for other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PermissionHelper.CALL_PERMISSION_REQUEST) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                placeCall();
            }
        }
    }

    @OnClick({R.id.drive_sales_landline, R.id.drive_service_landline, R.id.drive_service_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drive_sales_landline:
                break;
            case R.id.drive_service_landline:
                break;
            case R.id.drive_service_mobile:
                break;
        }
    }

    /**
     * Worked example: after a tap on the service mobile number callChoice is 2, so the intent data
     * becomes "tel:" followed by driveServiceMobile's text.
     */
    private void placeCall() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        switch (callChoice) {
            case 3:
                callIntent.setData(Uri.parse("tel:" + driveSalesLandline.getText()));
                // ACTION_CALL needs CALL_PHONE, and without it startActivity would throw
                // SecurityException, so each case returns silently instead of launching.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                break;
            case 1:
                callIntent.setData(Uri.parse("tel:" + driveServiceLandline.getText()));
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                break;
            case 2:
                callIntent.setData(Uri.parse("tel:" + driveServiceMobile.getText()));
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                break;

            default:
        }
        startActivity(callIntent);
    }
}
