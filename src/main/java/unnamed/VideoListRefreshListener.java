/*
 * Forwards each fullscreen change reported by the YouTube player to
 * VideoListActivity.setFullscreen for the given activity.
 */
package unnamed;

import com.google.android.youtube.player.YouTubePlayer;
import com.lantevex.favtube.ui.activities.VideoListActivity;

public class VideoListRefreshListener implements YouTubePlayer.OnFullscreenListener {

    final VideoListActivity activity;

    public VideoListRefreshListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreen(boolean fullscreen) {
        VideoListActivity.setFullscreen(activity, fullscreen);
    };
}
