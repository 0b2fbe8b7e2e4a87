/*
 * Pull-to-refresh handler for videos: it shows the spinner, asks the loader for videos, and posts
 * a RefreshStopper to end the spinner after a fixed 2000 ms.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final VideoListFragment outer;

    VideoRefreshListener(VideoListFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onRefresh() {
        Logger.log("Refresh");
        outer.refreshLayout.setRefreshing(true);
        // start refresh data code
        outer.videoPresenter.loadVideos();
        outer.refreshLayout.postDelayed(new RefreshStopper(this), 2000);
    }
}
