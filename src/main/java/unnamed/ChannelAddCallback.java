/*
 * Callback for the new-category dialog opened from the channel list. Once DataStore accepts the
 * name, it creates the category and then moves the channel at the stored position into it. The
 * category is added first so that the move has a target.
 */
package unnamed;

class ChannelAddCallback implements InputDialogCallback {

    final ChannelListFragment outer;
    final int position;

    ChannelAddCallback(ChannelListFragment outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public boolean validate(String result) {
        return DataStore.getInstance(outer.getActivity()).checkCategoryName(result);
    }

    @Override
    public void onInput(String result) {
        Logger.log("adding %s", result);
        DataStore.getInstance(outer.getActivity()).addCategory(result);
        outer.channelPresenter.moveChannelToCategory(position, result);
    }

}
