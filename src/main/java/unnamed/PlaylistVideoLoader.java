package unnamed;

import android.widget.Toast;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.VideoListActivity;
import com.lantevex.favtube.youtube.models.ChannelModel;
import com.lantevex.favtube.youtube.models.VideoModel;

import java.util.Date;
import java.util.List;

import rx.Subscription;

/**
 * Loads a channel's playlist videos page by page into the fragment's adapter and reports the
 * newest posted date while the first page is shown.
 */
public class PlaylistVideoLoader {

    private VideoListFragment fragment;
    private VideoPager repository;
    private Subscription subscription;
    private ChannelModel channel;
    private Date lastPostedDate;

    public PlaylistVideoLoader(VideoListFragment fragment, String channelId) {
        this.fragment = fragment;
        this.channel = DataStore.getInstance(this.fragment.getActivity()).getChannel(channelId);
        this.repository = new VideoPager();
    }

    public void loadVideos() {
        // Starts a new load only when no request is running (none yet, or the previous one reports
        // isUnsubscribed() true) and the pager still has pages, so repeated scroll calls never stack requests.
        if ((subscription == null || subscription.isUnsubscribed()) && repository.hasMore()) {
            subscription = repository.loadPage(channel.getPlaylistID(), channel.getLastViewedPublished())
                    .compose(fragment.<List<VideoModel>>bindToLifecycle())
                    .subscribe(
                            this::onResult,
                            this::onError
                    );
        }
    }

    private void onResult(List<VideoModel> videos) {
        showVideos(videos);
    }

    private void onError(Throwable error) {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error), Toast.LENGTH_SHORT).show();
    }

    public String getVideoId(int position) {
        return fragment.getVideoAdapter().getVideoId(position);
    }

    public void toggleSelection(int position) {
        fragment.getVideoAdapter().setSelectedPosition(position);
    }

    private void showVideos(List<VideoModel> videos) {
        fragment.getVideoAdapter().addVideos(videos);
        // Only while the list holds no more than the first page
        if (fragment.getVideoAdapter().getCount() <= YouTubeService.PAGE_SIZE) {
            fragment.setEmptyVideoView();
            updateLastPostedDate(videos);
            ((VideoListActivity) fragment.getActivity()).setLastPostedDate(lastPostedDate);
        }
    }

    public long getTotalResults() {
        return repository.getTotalResults();
    }

    private void updateLastPostedDate(List<VideoModel> videos) {
        // Seeds from the first video, or from the channel's stored date when the page is empty.
        if (lastPostedDate == null) {
            lastPostedDate = videos.isEmpty() ? channel.getLastViewedPublished() : videos.get(0).getPostedTime();
        }
        for (VideoModel video : videos) {
            // Keeps the latest date, e.g. 1000 vs seed 900 gives a difference of 100 > 0, so 1000
            // wins; equal times keep the existing date.
            if (video.getPostedTime().getTime() - lastPostedDate.getTime() > 0) {
                lastPostedDate = video.getPostedTime();
            }
        }

        Logger.log("LastPostedDate = %s", TimeConverter.formatDate(lastPostedDate));
    }
}
