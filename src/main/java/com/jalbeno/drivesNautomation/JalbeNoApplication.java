/*
 * Keeps one PreferenceStore for the whole app process, made on first request and reused after
 * that.
 */
package com.jalbeno.drivesNautomation;

import android.app.Application;

import com.jalbeno.drivesNautomation.notification.PreferenceStore;

/**
 * The application class: it holds the one PreferenceStore that the screens share.
 */
public class JalbeNoApplication extends Application {

    private PreferenceStore prefs;

    public PreferenceStore getPrefs() {
        // The store is built from the application context the first time any screen asks, so every
        // later call gets the same instance.
        if (prefs == null) {
            prefs = new PreferenceStore(this);
        }
        return prefs;
    }
}
