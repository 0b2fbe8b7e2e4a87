/*
 * Looks up one channel by id on the io scheduler and takes the uploads playlist from the first
 * result. It writes that playlist id onto the given channel model and saves the model at the given
 * index. It then emits that same model on the main thread.
 */
package unnamed;

import android.content.Context;

import com.lantevex.favtube.youtube.models.ChannelModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//Fetches the playlist id of a channel, stores it on the channel and saves the channel
public class ChannelSyncer {

    /**
     * Needs at least one result; get(0) on an empty item list throws, which fails the stream.
     */
    static ChannelResult firstItem(ChannelListResponse response) {
        return response.getItems().get(0);
    }

    static void savePlaylist(ChannelModel channel, Context context, int channelIndex, ChannelResult item) {
        String playlistId = item.getContentDetails().getRelatedPlaylists().getUploads();
        channel.setPlaylistID(playlistId);
        // The save happens as a side effect before emission, so the stored channel already has its
        // playlist id when subscribers receive it.
        DataStore.getInstance(context).saveChannel(channel, channelIndex);
    }

    /**
     * Discards the result so subscribers get the caller's own updated channel object.
     */
    static ChannelModel keepChannel(ChannelModel source, ChannelResult singleItem) {
        return source;
    }

    public Observable<ChannelModel> syncChannel(ChannelModel source, int channelIndex, Context context) {
        return YouTubeService.getInstance().getChannel(source.getID())
                .subscribeOn(Schedulers.io())
                .map(ChannelSyncer::firstItem)
                .doOnNext(result -> savePlaylist(source, context, channelIndex, result))
                .map(result -> keepChannel(source, result))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
