package unnamed;

import com.lantevex.favtube.ui.activities.VideoListActivity;

public class VideoListRefreshListener implements bah {

    final VideoListActivity activity;

    public VideoListRefreshListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean fullscreen) {
        VideoListActivity.setFullscreen(activity, fullscreen);
    };
}
