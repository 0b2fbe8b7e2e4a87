/*
 * Stand-in for the YouTube Android Player API, written for this project: the real player is a
 * renderer that needs the YouTube app. This holds only the fullscreen listener that the app
 * implements.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
