/*
 * Loads one page of subscriptions per call and remembers the next page token and reported total,
 * so repeated calls walk through the pages in order. Each page is converted to channel models and
 * saved through the data store, and the list that the store returns is emitted on the main thread.
 */
package unnamed;

import android.content.Context;

import com.lantevex.favtube.youtube.models.ChannelModel;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//Manages loading and saving new channels by pages
public class ChannelPager {
    /**
     * Starts null and is replaced by each response's next-page token, which the following call
     * sends.
     */
    private String pageToken;
    private long totalResults;

    /**
     * Runs for each response before conversion and overwrites both fields, so the next call
     * requests the following page.
     */
    final void updateFrom(ChannelListResponse response) {
        pageToken = response.getNextPageToken();
        totalResults = response.getPageInfo().getTotalResults();
        Logger.log("Got new next token %s", pageToken);
    }

    /**
     * Returns what saveChannels gives back, not the freshly converted list.
     */
    static List<ChannelModel> toChannelList(Context context, ChannelListResponse response) {
        List<ChannelModel> items = ChannelModel.convert(response, context);
        DataStore store = DataStore.getInstance(context);
        return store.saveChannels(items);
    }

    public Observable<List<ChannelModel>> loadChannels(String playlistId, Context context) {
        Logger.log("Starting request with token %s", pageToken);
        return YouTubeService.getInstance().getSubscriptions(playlistId, pageToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::updateFrom)
                .map(response -> toChannelList(context, response))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Zero until the first response has been received.
     */
    public long getTotalResults() {
        return totalResults;
    }
}
