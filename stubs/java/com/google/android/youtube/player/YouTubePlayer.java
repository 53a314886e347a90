// Stand-in for com.google.android.youtube.player.YouTubePlayer (YouTube Android Player API): the player that a Provider hands out.
package com.google.android.youtube.player;

/**
 * Only part of the real interface, which also declares play and loadVideo.
 */
public interface YouTubePlayer {

    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;

    void cueVideo(String videoId);

    void pause();

    void release();

    void setFullscreen(boolean fullscreen);

    void addFullscreenControlFlag(int controlFlag);

    void setOnFullscreenListener(OnFullscreenListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }
}
