/*
 * Turns arbitrary objects into JSON with one shared Gson instance and stores them as strings in
 * the private app_prefs file. They survive restarts and are read back as typed objects.
 */
package com.jalbeno.drivesNautomation.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects as Gson JSON in SharedPreferences, one key each (the logged-in user is "user").
 */
public class PreferenceStore {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferenceStore(Context context) {
        // Every instance opens the same named file, so several stores over one context see the
        // same values.
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Writes the object at once; a later getObject with the same key reads it back.
     */
    public void putObject(String key, Object object) {
        preferences.edit().putString(key, gson.toJson(object)).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }
}
