/*
 * Stand-in for the YouTube Android Player API's player fragment, written for this project: it
 * plays nothing, it shows which video it would play, and reports fullscreen changes to its
 * listener.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment {

    private TextView screen;
    private String videoId;
    private YouTubePlayer.OnFullscreenListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setGravity(Gravity.CENTER);
        show();
        return screen;
    }

    private void show() {
        if (screen != null) {
            screen.setText(videoId == null ? "No video" : "Playing " + videoId);
        }
    }

    public String getVideoId() {
        return videoId;
    }

    public void loadVideo(String videoId) {
        this.videoId = videoId;
        show();
    }

    public void stop() {
        videoId = null;
        show();
    }

    public void setFullscreen(boolean fullscreen) {
        if (listener != null) {
            listener.onFullscreen(fullscreen);
        }
    }

    public void setOnFullscreenListener(YouTubePlayer.OnFullscreenListener listener) {
        this.listener = listener;
    }
}
