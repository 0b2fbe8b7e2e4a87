// Stand-in for the SwipeMenuListView library, written for this project.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One menu button: background, width in px and icon resource (0 = no icon). */
public class SwipeMenuItem {
    Drawable background;
    int width;
    int icon;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int px) {
        this.width = px;
    }

    public void setIcon(int drawableResId) {
        this.icon = drawableResId;
    }
}
