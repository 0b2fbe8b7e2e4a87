/*
 * Deferred channel delete: it asks the channel presenter to remove the channel at the swiped
 * position.
 */
package unnamed;

class ChannelDeleteRunnable implements Runnable {
    final ChannelMenuItemClickListener menuClick;
    final int position;

    ChannelDeleteRunnable(ChannelMenuItemClickListener menuClick, int position) {
        this.menuClick = menuClick;
        this.position = position;
    }

    @Override
    public void run() {
        menuClick.outer.channelPresenter.removeChannel(position);
    }
}
