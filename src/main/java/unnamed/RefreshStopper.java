package unnamed;

class RefreshStopper implements Runnable {
    final VideoRefreshListener listener;

    RefreshStopper(VideoRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Stops the pull-to-refresh spinner; it goes through the listener's own listener.
        listener.listener.refreshLayout.setRefreshing(false);
    }
}
