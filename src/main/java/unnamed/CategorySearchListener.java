package unnamed;

import android.support.v4.app.Fragment;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.CategoryListActivity;

/**
 * On search submit, swaps a channel search fragment into the main container and adds it to the
 * back stack under "categories".
 */
public class CategorySearchListener implements abw {

    final CategoryListActivity activity;

    public CategorySearchListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(String query) {
        Fragment newContent;
        newContent = SearchChannelFragment.newInstance(activity, query);
        CategoryListActivity.setActive(activity, true);
        activity.f().a()
                .a("categories")
                .b(R.id.fragment_container_main, newContent)
                .a();
        // Returning false leaves default submit handling in place.
        return false;
    }

    @Override
    public boolean b(String newText) {
        return false;
    }
}
