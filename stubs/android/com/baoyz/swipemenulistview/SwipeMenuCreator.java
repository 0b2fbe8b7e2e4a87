// Stand-in for the SwipeMenuListView library, written for this project.
package com.baoyz.swipemenulistview;

/** Fills a fresh SwipeMenu for each list row. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
