/*
 * Dismiss action of the move-channel dialog: it opens the new-category dialog for the same channel
 * position through showChannelOptions.
 */
package unnamed;

class ChannelDialogCallback implements DialogCallback {
    final ChannelMoveRunnable moveRunnable;

    ChannelDialogCallback(ChannelMoveRunnable moveRunnable) {
        this.moveRunnable = moveRunnable;
    }

    @Override
    public void onAction() {
        Logger.log("Need to call dialog!");
        moveRunnable.menuClick.outer.showChannelOptions(moveRunnable.position);
    }
}
