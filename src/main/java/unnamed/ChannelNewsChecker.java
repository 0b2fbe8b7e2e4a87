/*
 * Counts a channel's playlist items published after the channel's last-viewed time by fetching the
 * playlist items and comparing each item's publish date.
 */
package unnamed;

import com.lantevex.favtube.youtube.models.ChannelModel;

import rx.Observable;

public class ChannelNewsChecker {

    static Observable<PlaylistItem> itemsOf(PlaylistItemsResponse playlist) {
        return Observable.from(playlist.getItems());
    }

    /**
     * A negative difference means the item is later, e.g. last viewed 10:00 and published 10:05
     * gives -300000 ms, so the item counts as new; equal times do not count.
     */
    static Boolean isNewerThanLastViewed(ChannelModel channel, PlaylistItem playlistItem) {
        long dif = TimeConverter.diffFromString(channel.getLastViewedPublished(), playlistItem.getSnippet().getPublishedAt());
        boolean hasNew = dif < 0;
        Logger.log("Channel %s, comparing lastViewed %s with %s,  news = %b",
                channel.getName(), TimeConverter.formatDate(channel.getLastViewedPublished()), playlistItem.getSnippet().getPublishedAt(), hasNew);
        return hasNew;
    }

    /**
     * Emits a single count, zero when no item is newer.
     */
    public Observable<Integer> countNewVideos(ChannelModel channel) {
        return YouTubeService.getInstance()
                .getPlaylistItems(channel.getPlaylistID())
                .flatMap(ChannelNewsChecker::itemsOf)
                .filter((PlaylistItem item) -> isNewerThanLastViewed(channel, item))
                .count();
    }

}
