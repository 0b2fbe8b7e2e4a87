/*
 * Hides the category refresh spinner; CategoryRefreshListener posts it with a fixed 2000 ms delay.
 */
package unnamed;

class CategoryRefreshStopRunnable implements Runnable {
    final CategoryRefreshListener listener;

    CategoryRefreshStopRunnable(CategoryRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.outer.refreshLayout.setRefreshing(false);
    }
}
