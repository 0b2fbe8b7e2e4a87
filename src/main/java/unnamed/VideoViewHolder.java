/*
 * Caches one video row's title, duration, badge, posted-and-views, thumbnail, likes and dislikes
 * views, found once when the row is inflated.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {

    final VideoAdapter adapter;
    TextView titleView;
    TextView durationView;
    TextView newBadge;
    TextView postedViewsView;
    ImageView thumbnail;
    TextView likesView;
    TextView dislikesView;

    VideoViewHolder(VideoAdapter adapter) {
        this.adapter = adapter;
    }
}
