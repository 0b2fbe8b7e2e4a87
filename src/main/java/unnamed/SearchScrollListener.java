/*
 * Requests the next batch of search results when the list nears its end.
 */
package unnamed;

import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchChannelFragment outer;

    SearchScrollListener(SearchChannelFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long total = outer.searchPresenter.getTotalResults();
        Logger.log("total = %d", total);
        Logger.log("totalItemCount = %d", totalItemCount);
        // A load starts when the last visible row is within 5 of the loaded count and fewer rows
        // exist than the total. For example, 10 visible rows from row 10 with 20 loaded gives 20 ≥
        // 15, so with a total of 100 it loads.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 5 && totalItemCount < total) {
            outer.searchPresenter.loadChannels();
            Logger.log("need to refresh List");
        }
    }
}
