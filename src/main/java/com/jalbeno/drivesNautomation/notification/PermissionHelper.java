/*
 * Checks the CALL_PHONE runtime permission. When it is missing, it starts the system request, and
 * the answer comes back to the calling activity tagged with CALL_PERMISSION_REQUEST.
 */
package com.jalbeno.drivesNautomation.notification;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the phone-call permission; the activity's onRequestPermissionsResult gets code 120.
 */
public class PermissionHelper {

    public static final int CALL_PERMISSION_REQUEST = 120;

    /**
     * True when CALL_PHONE is already granted; otherwise asks for it and returns false.
     */
    public static boolean requestCallPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous, so a false return means the caller must wait for
        // onRequestPermissionsResult instead of placing the call now.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE},
                CALL_PERMISSION_REQUEST);
        return false;
    }
}
