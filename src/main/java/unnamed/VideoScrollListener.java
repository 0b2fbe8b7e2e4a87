/*
 * Scroll handler for the video list that gates pull-to-refresh and loads further pages.
 */
package unnamed;

import android.widget.AbsListView;

class VideoScrollListener implements AbsListView.OnScrollListener {
    final VideoListFragment outer;

    VideoScrollListener(VideoListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Refresh is enabled only when the first row is at the top and the list is not empty, so
        // pulling down mid-list scrolls the list instead.
        outer.refreshLayout.setEnabled(firstVisibleItem == 0 && totalItemCount != 0);

        long total = outer.videoPresenter.getTotalResults();
        Logger.log("total = %d", total);
        Logger.log("totalItemCount = %d", totalItemCount);
        // Same threshold as search: loading starts when the last visible row is within 5 of the
        // loaded count and more results remain.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 5 && totalItemCount < total) {
            outer.videoPresenter.loadVideos();
            Logger.log("need to refresh List");
        }
    }
}
