/*
 * Reacts when the search menu item in CategoryListActivity expands or collapses. Expanding hides
 * the other menu items. Collapsing shows them again and, if a search is active, returns to the
 * category list by popping the "categories" back-stack entry.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.lantevex.favtube.ui.activities.CategoryListActivity;

public class CategoryMenuCallback implements MenuItemCompat.OnActionExpandListener {

    final CategoryListActivity activity;
    final Menu menu;
    final MenuItem menuItem;

    public CategoryMenuCallback(CategoryListActivity activity, Menu menu, MenuItem menuItem) {
        this.activity = activity;
        this.menu = menu;
        this.menuItem = menuItem;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        CategoryListActivity.setMenuItemsVisible(activity, menu, menuItem, false);
        // Returning true lets the action view expand; returning false would keep it collapsed.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        CategoryListActivity.setMenuItemsVisible(activity, menu, menuItem, true);
        if (CategoryListActivity.isActive(activity)) {
            // Pops the back stack up to and including the "categories" entry, but only
            // when a search has made the activity active.
            activity.getSupportFragmentManager().popBackStack("categories", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Returning true likewise lets the item collapse.
        return true;
    }
}
