/*
 * Adapter callback that forwards a selected search result to the fragment's showChannelOptions,
 * which opens the category choice dialog.
 */
package unnamed;

import com.lantevex.favtube.youtube.models.ChannelModel;

class SearchChannelSelectedListener implements ChannelSelectedCallback {
    final SearchChannelFragment outer;

    SearchChannelSelectedListener(SearchChannelFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onChannelSelected(ChannelModel channel) {
        outer.showChannelOptions(channel);
    }
}
