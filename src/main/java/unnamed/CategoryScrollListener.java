/*
 * Enables the fragment's refresh layout only while the first list row is visible.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * Limits pull to refresh to the top of the category list.
 */
class CategoryScrollListener implements AbsListView.OnScrollListener {
    final CategoryListFragment outer;

    CategoryScrollListener(CategoryListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list also disables it: firstVisibleItem is 0 there too, but totalItemCount is
        // 0.
        outer.refreshLayout.setEnabled(firstVisibleItem == 0 && totalItemCount != 0);
    }
}
