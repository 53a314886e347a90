// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player API): whether the player service can be used.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    /**
     * Only two values here, whereas the real enum has more failure kinds.
     */
    SUCCESS, SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("YouTube player: " + this).create();
    }
}
