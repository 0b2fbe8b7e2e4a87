package unnamed;

class RefreshStopper implements Runnable {
    final VideoRefreshListener listener;

    RefreshStopper(VideoRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Stops the pull-to-refresh spinner of the listener's fragment.
        listener.outer.refreshLayout.setRefreshing(false);
    }
}
