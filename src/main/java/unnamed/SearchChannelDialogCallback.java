/*
 * Dismiss action of the search move dialog: instead of picking an existing category, it opens the
 * new-category dialog for the same channel.
 */
package unnamed;

import com.lantevex.favtube.youtube.models.ChannelModel;

class SearchChannelDialogCallback implements DialogCallback {
    final SearchChannelFragment outer;
    final ChannelModel channel;

    SearchChannelDialogCallback(SearchChannelFragment outer, ChannelModel channel) {
        this.outer = outer;
        this.channel = channel;
    }

    @Override
    public void onAction() {
        Logger.log("Need to call dialog!");
        outer.showAddChannelDialog(channel);
    }
}
