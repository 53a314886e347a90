/*
 * Runs when Firebase refreshes this device's instance-ID token. It reads the new token, saves it
 * under "token" in the private preferences file "ah_firebase", and then sends a local
 * "registrationComplete" broadcast carrying the same token. The broadcast only reaches receivers
 * inside this app process.
 */
package com.jalbeno.drivesNautomation.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String logTag = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(logTag, "sendRegistrationToServer: token refreshed");

        // Saving comes before the broadcast, so a receiver that reads the preferences instead of
        // the extra still gets the new token.
        saveToken(refreshedToken);

        // Notify UI
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

    }

    private void saveToken(String token) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putString("token", token);
        // commit writes synchronously, unlike apply, so the value is stored before the broadcast
        // is sent.
        ed.commit();
    }
}
