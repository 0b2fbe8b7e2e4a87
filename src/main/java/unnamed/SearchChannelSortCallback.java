/*
 * Choice callback of the search move dialog: it adds the searched channel through the presenter to
 * the category at the chosen index.
 */
package unnamed;

import com.lantevex.favtube.youtube.models.ChannelModel;

class SearchChannelSortCallback implements ChoiceCallback {
    final SearchChannelFragment outer;
    final ChannelModel channel;

    SearchChannelSortCallback(SearchChannelFragment outer, ChannelModel channel) {
        this.outer = outer;
        this.channel = channel;
    }

    @Override
    public void onChoice(int targetPosition) {
        outer.searchPresenter.addChannel(channel, targetPosition);
    }
}
