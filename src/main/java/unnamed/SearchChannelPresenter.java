package unnamed;

import com.lantevex.favtube.youtube.models.ChannelModel;

import java.util.List;

import rx.Subscription;

/**
 * Loads the channels that match a query page by page into the fragment's list, and adds a found
 * channel to a category.
 */
public class SearchChannelPresenter {

    private final SearchChannelFragment fragment;
    private final String query;
    private final ChannelPager pager = new ChannelPager();
    private Subscription subscription;

    public SearchChannelPresenter(SearchChannelFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    /**
     * Loads the next page unless a page is still loading.
     */
    public void loadChannels() {
        // A live subscription means a page is still loading, and the call then does nothing. The
        // request is dropped, not queued.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = pager.loadChannels(query, fragment.getActivity())
                    .compose(fragment.<List<ChannelModel>>bindToLifecycle())
                    .subscribe(this::showChannels,
                            error -> Logger.log("Channel search failed: %s", error));
        }
    }

    private void showChannels(List<ChannelModel> channels) {
        // The empty view shows only when nothing at all has been found, not when a later page adds
        // nothing.
        fragment.getSearchAdapter().appendChannels(channels);
        if (fragment.getSearchAdapter().isEmpty()) {
            fragment.setEmptySearchView();
        }
    }

    public long getTotalResults() {
        return pager.getTotalResults();
    }

    /**
     * Stores the channel in the category at categoryIndex, then fetches its uploads playlist.
     */
    public void addChannel(ChannelModel channel, int categoryIndex) {
        // Stored first, so the position in the category is known before the sync, and the list
        // then shows the stored state.
        int position = DataStore.getInstance(fragment.getActivity()).addChannel(channel, categoryIndex);
        fragment.getSearchAdapter().refreshChannel(channel);
        // Not bound to the fragment's lifecycle, unlike the page load.
        new ChannelSyncer().syncChannel(channel, position, fragment.getActivity())
                .subscribe(synced -> Logger.log("Playlist of %s: %s", synced.getName(), synced.getPlaylistID()),
                        error -> Logger.log("Playlist of %s failed: %s", channel.getName(), error));
    }
}
