/*
 * Hosts the category list fragment and the menu around it. The add item is handed to the fragment
 * in the container, and the settings item opens a separate activity. The search item's query,
 * close and expand events go to listener objects that each receive this activity.
 * setMenuItemsVisible and the active accessors are static and take the activity as an argument, so
 * code outside it, such as those listeners, can call them.
 */
package com.lantevex.favtube.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.lantevex.favtube.admob.R;

import unnamed.CategoryListFragment;
import unnamed.CategoryMenuCallback;
import unnamed.CategorySearchCloseListener;
import unnamed.CategorySearchListener;

/**
 * The launcher: the category list, with channel search, adding a category and the settings in its
 * menu.
 */
public class CategoryListActivity extends AppCompatActivity {

    /**
     * True while channel search results are shown.
     */
    private boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        // On recreation the fragment manager restores the fragment already in the container, so
        // adding a new one only on first start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_main, new CategoryListFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_category_list, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast needs the menu resource to declare the support SearchView as this item's action
        // view.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new CategorySearchListener(this));
        searchView.setOnCloseListener(new CategorySearchCloseListener(this));
        MenuItemCompat.setOnActionExpandListener(searchItem, new CategoryMenuCallback(this, menu, searchItem));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The cast holds because onCreate puts a CategoryListFragment in this container.
            case R.id.action_add:
                ((CategoryListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_main))
                        .showAddCategoryDialog();
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows or hides every menu item but the given one.
     */
    public static void setMenuItemsVisible(CategoryListActivity activity, Menu menu, MenuItem item, boolean visible) {
        for (int i = 0; i < menu.size(); i++) {
            // Items are compared by reference, so only the passed item keeps its visibility; for
            // example, hiding everything with search passed leaves search showing alone.
            if (menu.getItem(i) != item) {
                menu.getItem(i).setVisible(visible);
            }
        }
    }

    public static boolean isActive(CategoryListActivity activity) {
        return activity.active;
    }

    public static void setActive(CategoryListActivity activity, boolean active) {
        activity.active = active;
    }
}
