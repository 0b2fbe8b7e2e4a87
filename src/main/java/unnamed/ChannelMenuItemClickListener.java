/*
 * Handles taps on the channel swipe menu: index 0 schedules the move dialog and index 1 schedules
 * a removal, each after closing the menu; any other index does nothing.
 */
package unnamed;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuItemClickListener;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class ChannelMenuItemClickListener implements SwipeMenuItemClickListener {

    final ChannelListFragment outer;

    ChannelMenuItemClickListener(ChannelListFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        switch (index) {
            case 0:
                ((SwipeMenuListView) outer.getListView()).smoothCloseMenu();
                // Posted 350 ms later on the list's handler, so the action starts after the close
                // animation has begun; the row position is captured at tap time.
                outer.channelMenuList.postDelayed(new ChannelMoveRunnable(this, position), 350);
                break;
            case 1:
                ((SwipeMenuListView) outer.getListView()).smoothCloseMenu();
                outer.channelMenuList.postDelayed(new ChannelDeleteRunnable(this, position), 350);
                break;
        }
        return false;
    }
}
