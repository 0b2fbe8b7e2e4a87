/*
 * Refresh layout that keeps horizontal drags for its children. It records where a touch went down
 * and skips intercepting moves that drift sideways; otherwise it uses the standard pull-to-refresh
 * interception.
 */
package com.lantevex.favtube.ui.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    private float downX;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwipeToRefresh(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case (MotionEvent.ACTION_DOWN):
                // Starting point for the sideways distance measured on each later move.
                downX = ev.getX();
                break;
            case (MotionEvent.ACTION_MOVE):
                // Horizontal drags are left to the child views
                if (Math.abs(ev.getX() - downX) > 10) {
                    // For example, down at x=100 and a move to x=111 gives 11, which is above 10,
                    // so the layout does not intercept.
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
