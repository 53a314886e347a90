// Stand-in for com.google.android.youtube.player.YouTubeApiServiceUtil (YouTube Android Player API): reports the player service present, as this stand-in player is.
package com.google.android.youtube.player;

import android.content.Context;

public final class YouTubeApiServiceUtil {

    /**
     * Always returns SUCCESS, whereas the real check looks for the YouTube app.
     */
    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return YouTubeInitializationResult.SUCCESS;
    }
}
