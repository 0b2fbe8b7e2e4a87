/*
 * Posts a NewsResult with the switch state and category name on the default EventBus when a
 * touched notification switch changes.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lantevex.favtube.youtube.models.CategoryModel;

import de.greenrobot.event.EventBus;

class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CategoryViewHolder holder;
    final CategoryAdapter adapter;
    /**
     * Captured at bind time; getView creates a new listener on every bind, so this is the row's
     * current category.
     */
    final CategoryModel category;

    CategoryCheckListener(CategoryAdapter adapter, CategoryViewHolder holder, CategoryModel category) {
        this.adapter = adapter;
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only changes that follow a touch on the switch are posted
        if (holder.touched) {
            // Cleared before posting, so one touch yields at most one event and later programmatic
            // setChecked calls on this row stay silent.
            holder.touched = false;
            EventBus.getDefault().post(new NewsResult(isChecked, category.getName()));
        }
    }
}
