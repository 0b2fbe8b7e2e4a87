package unnamed;

class DispatchTwoRunnable implements Runnable {

    final DispatchHolder holder;

    DispatchTwoRunnable(DispatchHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Dispatches code 2 with no payload to the holder's target.
        Dispatcher.dispatch(holder.target, 2, null);
    }
}
