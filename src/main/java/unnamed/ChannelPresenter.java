/*
 * Lists the channels of one category, read again from DataStore on each call, and fills in a news
 * count for each channel as it arrives. Moving or removing a channel addresses it by list
 * position, changes the store, then reloads the list.
 */
package unnamed;

import com.lantevex.favtube.youtube.models.ChannelModel;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one category's stored channels with their news counts, and moves and removes them.
 */
public class ChannelPresenter {

    private final ChannelListFragment fragment;
    private final String categoryName;
    private final ChannelNewsChecker newsChecker = new ChannelNewsChecker();

    public ChannelPresenter(ChannelListFragment fragment, String categoryName) {
        this.fragment = fragment;
        this.categoryName = categoryName;
    }

    private DataStore store() {
        return DataStore.getInstance(fragment.getActivity());
    }

    private List<ChannelModel> channels() {
        return store().getCategory(categoryName).getChannels();
    }

    /**
     * Fetches the uploads playlist of a channel that has none, then counts its new videos.
     */
    public void loadChannels() {
        List<ChannelModel> channels = channels();
        fragment.getChannelAdapter().setChannels(channels);
        for (int i = 0; i < channels.size(); i++) {
            ChannelModel channel = channels.get(i);
            // A channel still without its uploads playlist is synced first, with its index passed
            // along; the others go straight to counting.
            Observable<ChannelModel> synced = channel.getPlaylistID() != null ? Observable.just(channel)
                    : new ChannelSyncer().syncChannel(channel, i, fragment.getActivity());
            // Each channel gets its own chain, so a failure is only logged and does not stop the
            // rest. Counting runs on the io scheduler, and the result comes back to the main
            // thread for the adapter.
            synced.observeOn(Schedulers.io())
                    .flatMap(newsChecker::countNewVideos)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(fragment.<Integer>bindToLifecycle())
                    .subscribe(count -> showNewsCount(channel, count),
                            error -> Logger.log("Counting news of %s failed: %s", channel.getName(), error));
        }
    }

    private void showNewsCount(ChannelModel channel, int count) {
        channel.setNewsCount(count);
        fragment.getChannelAdapter().notifyDataSetChanged();
    }

    public int getCategoryPosition() {
        return store().getCategoryIndex(categoryName);
    }

    public void moveChannel(int position, int targetCategoryIndex) {
        // The position indexes a fresh read of the store, which matches the adapter as long as the
        // shown list came from the same stored order.
        store().moveChannel(channels().get(position), targetCategoryIndex);
        loadChannels();
    }

    public void moveChannelToCategory(int position, String name) {
        moveChannel(position, store().getCategoryIndex(name));
    }

    public void removeChannel(int position) {
        store().removeChannel(channels().get(position));
        loadChannels();
    }
}
