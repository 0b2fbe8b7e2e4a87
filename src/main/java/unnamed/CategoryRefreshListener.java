/*
 * Pull-to-refresh handler for categories: it shows the spinner, reloads through the presenter, and
 * schedules CategoryRefreshStopRunnable to hide the spinner after a fixed 2000 ms, whether or not
 * loading has finished.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CategoryListFragment outer;

    CategoryRefreshListener(CategoryListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onRefresh() {
        Logger.log("Refresh");
        outer.refreshLayout.setRefreshing(true);
        // start refresh data code
        outer.categoryPresenter.loadCategories();

        outer.refreshLayout.postDelayed(new CategoryRefreshStopRunnable(this), 2000);
    }
}
