/*
 * Caches one search-result row's thumbnail, text views and add button, found once when the row is
 * inflated.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ChannelSearchViewHolder {

    final ChannelSearchAdapter adapter;
    ImageView thumbnail;
    TextView nameView;
    TextView descriptionView;
    TextView categoryView;
    ImageView addButton;

    ChannelSearchViewHolder(ChannelSearchAdapter adapter) {
        this.adapter = adapter;
    }
}
