/*
 * Choice callback of the move dialog: it moves the channel at the swiped position to the category
 * at the chosen index.
 */
package unnamed;

class ChannelMoveCallback implements ChoiceCallback {
    final ChannelMoveRunnable moveRunnable;

    ChannelMoveCallback(ChannelMoveRunnable moveRunnable) {
        this.moveRunnable = moveRunnable;
    }

    @Override
    public void onChoice(int targetPosition) {

        moveRunnable.menuClick.outer.channelPresenter.moveChannel(moveRunnable.position, targetPosition);
    }
}
