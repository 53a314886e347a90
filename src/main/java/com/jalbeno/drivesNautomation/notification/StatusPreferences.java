/*
 * Keeps one status string in its own private preferences file, separate from the JSON objects.
 * setStatus writes through apply, and getStatus reads back the latest value.
 */
package com.jalbeno.drivesNautomation.notification;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account status MainActivity routes by: "2" registered with the OTP pending, "3" logged in,
 * null before either.
 */
public class StatusPreferences {

    private final SharedPreferences preferences;

    public StatusPreferences(Context context) {
        preferences = context.getSharedPreferences("status_prefs", Context.MODE_PRIVATE);
    }

    public void setStatus(String status) {
        // Passing null removes the key, so getStatus returns null again afterwards.
        preferences.edit().putString("status", status).apply();
    }

    public String getStatus() {
        return preferences.getString("status", null);
    }
}
