package unnamed;

import com.lantevex.favtube.ui.activities.CategoryListActivity;

public class CategorySearchCloseListener implements abv {

    final CategoryListActivity activity;

    public CategorySearchCloseListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a() {
        CategoryListActivity.setActive(activity, false);
        // Flag 1 pops the "categories" entry itself, returning to the category list.
        activity.f().a("categories", 1);
        return false;
    }
}
