/*
 * Callback for the new-category dialog in search. Once DataStore accepts the name, it creates the
 * category, looks up its index, and passes that index to the presenter so the searched channel is
 * added there. The lookup must follow addCategory, because the index exists only once the category
 * does.
 */
package unnamed;

import com.lantevex.favtube.youtube.models.ChannelModel;

class SearchChannelAddCallback implements InputDialogCallback {
    final SearchChannelFragment outer;
    final ChannelModel channel;

    SearchChannelAddCallback(SearchChannelFragment outer, ChannelModel channel) {
        this.outer = outer;
        this.channel = channel;
    }

    @Override
    public boolean validate(String result) {
        return DataStore.getInstance(outer.getActivity()).checkCategoryName(result);
    }

    @Override
    public void onInput(String result) {
        Logger.log("adding %s", result);
        DataStore.getInstance(outer.getActivity()).addCategory(result);
        outer.searchPresenter.addChannel(channel, DataStore.getInstance(outer.getActivity()).getCategoryIndex(result));
    }
}
