/*
 * Marks a row's holder as touched on any touch of its notification switch, so that
 * CategoryCheckListener posts the change that follows.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class CategoryTouchListener implements View.OnTouchListener {

    final CategoryViewHolder holder;
    final CategoryAdapter adapter;

    CategoryTouchListener(CategoryAdapter adapter, CategoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        holder.touched = true;
        // Returning false leaves the event unconsumed, so the switch still receives it and
        // toggles.
        return false;
    }
}
