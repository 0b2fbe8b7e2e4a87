/*
 * Caches one category row's child views, plus the touched flag shared by that row's touch and
 * check listeners.
 */
package unnamed;

import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

class CategoryViewHolder {

    final CategoryAdapter adapter;
    TextView nameView;
    TextView channelsView;
    TextView newsCountView;
    SwitchCompat notificationSwitch;
    Boolean touched;

    CategoryViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
        // Required because CategoryCheckListener unboxes this Boolean in its if check; if it were
        // left null, that check would throw.
        this.touched = false;
    }
}
