/*
 * Tap handler for the video list: it toggles the row's selection in the loader, tells the host
 * VideoListActivity to toggle the same video by id, and then redraws the rows. The host must be a
 * VideoListActivity, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lantevex.favtube.ui.activities.VideoListActivity;

class VideoItemClickListener implements AdapterView.OnItemClickListener {

    final VideoListFragment outer;

    VideoItemClickListener(VideoListFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.log("OnCLick! %d", position);
        outer.videoPresenter.toggleSelection(position);
        ((VideoListActivity) outer.getActivity()).toggleVideo(outer.videoPresenter.getVideoId(position));
        outer.getVideoAdapter().notifyDataSetChanged();
    }
}
