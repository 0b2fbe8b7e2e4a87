/*
 * Builds the two-item swipe menu for each channel row: a move item at index 0 and a delete item at
 * index 1, both 48 dp wide on the dark primary color. ChannelMenuItemClickListener switches on
 * these indexes, so the order of the addMenuItem calls must match its cases.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.lantevex.favtube.admob.R;

class ChannelMenuCreator implements SwipeMenuCreator {

    final ChannelListFragment outer;

    ChannelMenuCreator(ChannelListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void create(SwipeMenu menu) {

        SwipeMenuItem moveItem = new SwipeMenuItem(outer.getActivity().getApplicationContext());
        moveItem.setBackground(new ColorDrawable(outer.getResources().getColor(R.color.colorPrimaryDark)));
        // applyDimension converts 48 dp into pixels for the screen density, e.g. 144 px at density
        // 3.0; the int cast drops any fraction.
        moveItem.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                outer.getActivity().getApplicationContext().getResources().getDisplayMetrics()));
        moveItem.setIcon(R.drawable.ic_swap_horiz_white_24dp);
        menu.addMenuItem(moveItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(outer.getActivity().getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(outer.getResources().getColor(R.color.colorPrimaryDark)));
        deleteItem.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                outer.getActivity().getApplicationContext().getResources().getDisplayMetrics()));
        deleteItem.setIcon(R.drawable.ic_delete_white_24dp);
        menu.addMenuItem(deleteItem);
    }
}
