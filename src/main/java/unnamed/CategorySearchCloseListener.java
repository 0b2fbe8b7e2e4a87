/*
 * When the search view closes, clears the activity's active flag and pops the search results off
 * the back stack.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SearchView;

import com.lantevex.favtube.ui.activities.CategoryListActivity;

public class CategorySearchCloseListener implements SearchView.OnCloseListener {

    final CategoryListActivity activity;

    public CategorySearchCloseListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        CategoryListActivity.setActive(activity, false);
        // POP_BACK_STACK_INCLUSIVE pops the "categories" entry itself, returning to the category list.
        activity.getSupportFragmentManager().popBackStack("categories", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Returning false lets SearchView also run its default close behavior, clearing the query
        // and collapsing.
        return false;
    }
}
