/*
 * Deferred move: it opens a MoveCategoryDialog preselected on the current category's position.
 * ChannelMoveCallback handles a pick, and ChannelDialogCallback handles the dismiss action, which
 * offers a new category instead.
 */
package unnamed;

class ChannelMoveRunnable implements Runnable {
    final ChannelMenuItemClickListener menuClick;
    final int position;

    ChannelMoveRunnable(ChannelMenuItemClickListener menuClick, int position) {
        this.menuClick = menuClick;
        this.position = position;
    }

    @Override
    public void run() {
        MoveCategoryDialog dialog = new MoveCategoryDialog();
        dialog.setSelectedPosition(menuClick.outer.channelPresenter.getCategoryPosition());
        dialog.setListener(new ChannelMoveCallback(this));
        dialog.setDismissListener(new ChannelDialogCallback(this));
        dialog.showDialog(menuClick.outer.getActivity());
    }
}
