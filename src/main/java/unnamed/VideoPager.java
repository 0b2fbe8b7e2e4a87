package unnamed;

import com.lantevex.favtube.youtube.models.VideoModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoPager {
    private long totalResults;
    private String pageToken;

    /**
     * A null next token means the last page was read.
     */
    final void updateFrom(PlaylistItemsResponse playlist) {
        pageToken = playlist.getNextPageToken();
        totalResults = playlist.getPageInfo().getTotalResults();
    }

    static Observable<PlaylistItem> itemsOf(PlaylistItemsResponse playlist) {
        return Observable.from(playlist.getItems());
    }

    /**
     * One video request per playlist item, kept in playlist order; an item whose video is not
     * returned (deleted or private) is skipped.
     */
    private static Observable<VideoModel> requestVideos(YouTubeService service, Date lastWatched, PlaylistItem item) {
        String id = item.getContentDetails().getVideoId();
        Logger.log("Request for %s", id);
        return service.getVideo(id)
                .filter((VideoListResponse videoResponse) -> !videoResponse.getItems().isEmpty())
                .map((VideoListResponse videoResponse) -> toVideoModel(item, lastWatched, videoResponse));
    }

    private static VideoModel toVideoModel(PlaylistItem playlistItem, Date lastWatched, VideoListResponse videoResponse) {
        // Takes the first video of the response; empty responses were filtered out.
        VideoItem videoItem = videoResponse.getItems().get(0);
        return VideoModel.convert(playlistItem, videoItem, lastWatched);
    }

    /**
     * Each call loads the page after the last one loaded, so calls must not overlap.
     */
    public Observable<List<VideoModel>> loadPage(String playlistId, Date lastViewedPublished) {
        YouTubeService service = YouTubeService.getInstance();
        return service.getPlaylistPage(playlistId, pageToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::updateFrom)
                .flatMap(VideoPager::itemsOf)
                .concatMap((PlaylistItem item) -> requestVideos(service, lastViewedPublished, item))
                .<List<VideoModel>>collect(ArrayList::new, (list, value) -> list.add(value))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public long getTotalResults() {
        return totalResults;
    }

    /**
     * True before the first load (total 0) or while a next page token exists.
     */
    public boolean hasMore() {
        return totalResults == 0 || pageToken != null;
    }
}
