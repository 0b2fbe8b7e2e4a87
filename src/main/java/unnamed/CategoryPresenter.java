/*
 * Keeps the category list fragment in step with DataStore. Every change writes to the store and
 * then reloads the whole list from it. The notification switch is the exception: it edits the
 * shown models in place.
 */
package unnamed;

import com.lantevex.favtube.youtube.models.CategoryModel;

import java.util.List;

/**
 * Shows the stored categories in the fragment's list, then their news counts, and applies the
 * list's changes to the store.
 */
public class CategoryPresenter {

    private final CategoryListFragment fragment;
    private final CategoryListLoader loader = new CategoryListLoader();

    public CategoryPresenter(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    private DataStore store() {
        return DataStore.getInstance(fragment.getActivity());
    }

    public void loadCategories() {
        List<CategoryModel> categories = store().getCategoryList();
        // The stored list is shown at once, then replaced by each list the loader emits, bound to
        // the fragment's lifecycle. A failure is only logged, and the stored list stays.
        fragment.getCategoryAdapter().setCategories(categories);
        loader.loadCategories(categories)
                .compose(fragment.<List<CategoryModel>>bindToLifecycle())
                .subscribe(fragment.getCategoryAdapter()::setCategories,
                        error -> Logger.log("Counting news failed: %s", error));
    }

    public void addCategory(String name) {
        store().addCategory(name);
        loadCategories();
    }

    public void renameCategory(String oldName, String newName) {
        store().renameCategory(oldName, newName);
        loadCategories();
    }

    public void removeCategory(String name) {
        store().removeCategory(name);
        loadCategories();
    }

    public void onCategoryChanged(boolean notification, String name) {
        store().setNotification(name, notification);
        // Category names are UNIQUE in the table, so at most one shown model matches; updating it
        // in place avoids a reload.
        for (int i = 0; i < fragment.getCategoryAdapter().getCount(); i++) {
            if (getCategory(i).getName().equals(name)) {
                getCategory(i).setNotification(notification);
            }
        }
    }

    public CategoryModel getCategory(int position) {
        return fragment.getCategoryAdapter().getCategory(position);
    }
}
