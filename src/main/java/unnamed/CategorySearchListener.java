/*
 * Shows channel search results when a query is submitted by swapping a SearchChannelFragment into
 * the main container; typing alone does nothing.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.CategoryListActivity;

public class CategorySearchListener implements SearchView.OnQueryTextListener {

    final CategoryListActivity activity;

    public CategorySearchListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Fragment newContent;
        newContent = SearchChannelFragment.newInstance(activity, query);
        CategoryListActivity.setActive(activity, true);
        // The entry is named "categories" so that CategoryMenuCallback and
        // CategorySearchCloseListener can pop back to the category list by that name.
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack("categories")
                .replace(R.id.fragment_container_main, newContent)
                .commit();
        // Returning false lets SearchView still perform its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
