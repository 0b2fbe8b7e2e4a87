/*
 * Caches one channel row's thumbnail and text views, found once when the row is inflated.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ChannelViewHolder {

    final ChannelAdapter adapter;
    ImageView thumbnail ;
    TextView nameView ;
    TextView descriptionView ;
    TextView newsCountView ;

    ChannelViewHolder(ChannelAdapter adapter) {
        this.adapter = adapter;
    }
}
