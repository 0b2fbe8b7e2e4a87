/*
 * Stand-in for the YouTube Android Player API, written for this project: the real player is a
 * renderer that needs the YouTube app. This is only the player interface that the app calls.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void loadVideo(String videoId);

    void stop();

    void setFullscreen(boolean fullscreen);

    void setOnFullscreenListener(OnFullscreenListener listener);

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
