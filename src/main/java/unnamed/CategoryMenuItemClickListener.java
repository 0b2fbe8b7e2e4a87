/*
 * Handles taps on the category swipe menu: index 0 (edit) schedules a rename and index 1 (delete)
 * schedules a removal, each after closing the menu; any other index does nothing.
 */
package unnamed;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuItemClickListener;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class CategoryMenuItemClickListener implements SwipeMenuItemClickListener {
    final CategoryListFragment outer;

    CategoryMenuItemClickListener(CategoryListFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {


        switch (index) {
            case 0:
                ((SwipeMenuListView) outer.getListView()).smoothCloseMenu();
                // Posted 350 ms later on the list's handler, so the action starts after the close
                // animation has begun; the row position is captured at tap time.
                outer.menuList.postDelayed(new CategoryRenameRunnable(this, position), 350);
                break;
            case 1:
                ((SwipeMenuListView) outer.getListView()).smoothCloseMenu();
                outer.menuList.postDelayed(new CategoryDeleteRunnable(this, position), 350);
                break;
        }
        return false;
    }
}
