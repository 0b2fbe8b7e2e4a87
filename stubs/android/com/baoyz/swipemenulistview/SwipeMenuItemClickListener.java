// Stand-in for the SwipeMenuListView library, written for this project.
package com.baoyz.swipemenulistview;

/** Called when menu item {@code index} of the row at {@code position} is tapped; false closes the menu. */
public interface SwipeMenuItemClickListener {
    boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
