// Stand-in for com.google.android.youtube.player.YouTubePlayerFragment (YouTube Android Player API): a platform Fragment whose player shows the id of the video cued, without playing it.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private Player player;
    private TextView screen;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        player = new Player();
        listener.onInitializationSuccess(this, player, false);
    }

    /** The id last cued on this fragment's player (stand-in only: the real player plays it). */
    public String getCuedVideoId() {
        return player == null ? null : player.cuedVideoId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(getActivity());
        screen.setGravity(Gravity.CENTER);
        screen.setMinHeight((int) (200 * getResources().getDisplayMetrics().density));
        if (player != null) player.show();
        return screen;
    }

    @Override
    public void onDestroyView() {
        screen = null;
        super.onDestroyView();
    }

    private class Player implements YouTubePlayer {
        private String cuedVideoId;
        private int controlFlags;
        private OnFullscreenListener fullscreenListener;

        @Override
        public void cueVideo(String videoId) {
            // Only records the id and shows it as text, and nothing is loaded or played.
            cuedVideoId = videoId;
            show();
        }

        @Override
        public void pause() {
            show();
        }

        @Override
        public void release() {
            fullscreenListener = null;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
        }

        @Override
        public void addFullscreenControlFlag(int controlFlag) {
            controlFlags |= controlFlag;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        private void show() {
            if (screen != null) screen.setText(cuedVideoId == null ? "" : "Video " + cuedVideoId + " (paused)");
        }
    }
}
