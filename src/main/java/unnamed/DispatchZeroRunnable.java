package unnamed;

class DispatchZeroRunnable implements Runnable {

    final DispatchHolder holder;

    DispatchZeroRunnable(DispatchHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Dispatches code 0 with no payload to the holder's target.
        Dispatcher.dispatch(holder.target, 0, null);
    }
}
