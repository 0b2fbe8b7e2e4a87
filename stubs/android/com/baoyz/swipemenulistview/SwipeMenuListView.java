// Stand-in for the SwipeMenuListView library, written for this project.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows show a menu of buttons after a sideways swipe. Each row is a horizontal
 * LinearLayout holding the adapter's own row view and the row's menu (GONE while closed).
 * Menu item views have the content description "swipe_menu_item_&lt;index&gt;".
 */
public class SwipeMenuListView extends ListView {
    private final int touchSlop;
    private int direction = -1;
    private SwipeMenuCreator creator;
    private SwipeMenuItemClickListener listener;
    private int openPosition = INVALID_POSITION; // adapter position of the row whose menu is open

    private float downX, downY;
    private int downPosition = INVALID_POSITION;
    private int swipeSign;          // 0 until a sideways swipe is recognised, then -1 (left) or 1
    private boolean vertical;       // the gesture moved vertically first: leave it to ListView
    private boolean superCancelled; // ListView was sent ACTION_CANCEL for this gesture
    private boolean closedOnDown;   // the gesture began by closing an open menu: no item click

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * -1: the row is swiped towards the left (finger moves right to left) and the menu appears
     * on the row's right side. 1: swiped towards the right, the menu appears on its left side.
     */
    public void setSwipeDirection(int direction) {
        this.direction = direction < 0 ? -1 : 1;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.listener = listener;
    }

    /** Closes the open row menu, if any (no animation). */
    public void smoothCloseMenu() {
        RowView row = openRow();
        if (row != null) {
            row.showMenu(false);
        }
        openPosition = INVALID_POSITION;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev); // here, because DOWN may reach both onInterceptTouchEvent and onTouchEvent
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN && closedOnDown) || (action == MotionEvent.ACTION_MOVE && isSwipe(ev))) {
            return true; // the rest of the gesture goes to onTouchEvent, children get CANCEL
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (isSwipe(ev)) {
                cancelSuper(ev);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (action == MotionEvent.ACTION_UP) {
                    if (swipeSign == direction) {
                        openMenu(downPosition);
                    } else {
                        smoothCloseMenu();
                    }
                }
                return true;
            }
            if (action == MotionEvent.ACTION_UP && closedOnDown && !vertical) {
                cancelSuper(ev); // a tap that closed a menu is not an item click
                return true;
            }
        }
        if (superCancelled) {
            return true;
        }
        return super.onTouchEvent(ev) || action == MotionEvent.ACTION_DOWN;
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downPosition = pointToPosition((int) downX, (int) downY);
        swipeSign = 0;
        vertical = false;
        superCancelled = false;
        closedOnDown = openPosition != INVALID_POSITION && !onOpenMenu((int) downX, (int) downY);
        if (closedOnDown) {
            smoothCloseMenu();
        }
    }

    private boolean isSwipe(MotionEvent ev) {
        if (swipeSign == 0 && !vertical && downPosition != INVALID_POSITION) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                swipeSign = dx < 0 ? -1 : 1;
            } else if (Math.abs(dy) > touchSlop) {
                vertical = true;
            }
        }
        return swipeSign != 0;
    }

    private void cancelSuper(MotionEvent ev) {
        if (!superCancelled) {
            superCancelled = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel); // drops the pending tap, so no item click is performed
            cancel.recycle();
        }
    }

    private boolean onOpenMenu(int x, int y) {
        RowView row = openRow();
        if (row == null || row.menuView == null) {
            return false;
        }
        Rect rect = new Rect();
        row.menuView.getHitRect(rect);
        rect.offset(row.getLeft(), row.getTop());
        return rect.contains(x, y);
    }

    private RowView openRow() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RowView && ((RowView) child).position == openPosition) {
                return (RowView) child;
            }
        }
        return null;
    }

    private void openMenu(int listPosition) {
        View child = getChildAt(listPosition - getFirstVisiblePosition());
        if (child instanceof RowView && ((RowView) child).ensureMenu()) {
            smoothCloseMenu();
            openPosition = ((RowView) child).position;
            ((RowView) child).showMenu(true);
        }
    }

    private void menuItemClicked(RowView row, int index) {
        if (listener == null || !listener.onMenuItemClick(row.position, row.menu, index)) {
            smoothCloseMenu();
        }
    }

    /** One list row: the adapter's row view plus this row's menu. */
    private class RowView extends LinearLayout {
        View content;
        LinearLayout menuView;
        SwipeMenu menu;
        int position;

        RowView(View content) {
            super(SwipeMenuListView.this.getContext());
            setOrientation(HORIZONTAL);
            setContent(content);
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = lp != null && lp.height > 0 ? lp.height : LayoutParams.WRAP_CONTENT;
            addView(view, menuView != null && indexOfChild(menuView) == 0 ? 1 : 0, new LayoutParams(0, height, 1f));
        }

        /** Builds the menu on first need (the creator may be set after setAdapter). */
        boolean ensureMenu() {
            if (menuView == null && creator != null) {
                menu = new SwipeMenu();
                creator.create(menu);
                menuView = new LinearLayout(getContext());
                menuView.setVisibility(GONE);
                for (int i = 0; i < menu.items.size(); i++) {
                    menuView.addView(itemView(menu.items.get(i), i));
                }
                addView(menuView, direction > 0 ? 0 : getChildCount(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            return menuView != null;
        }

        void showMenu(boolean show) {
            if (menuView == null) {
                return;
            }
            if (show && (indexOfChild(menuView) == 0) != (direction > 0)) {
                removeView(menuView); // the direction changed since the menu was built
                addView(menuView, direction > 0 ? 0 : getChildCount());
            }
            menuView.setVisibility(show ? VISIBLE : GONE);
        }

        private View itemView(SwipeMenuItem item, final int index) {
            ImageView view = new ImageView(getContext());
            Drawable.ConstantState state = item.background == null ? null : item.background.getConstantState();
            view.setBackground(state != null ? state.newDrawable() : item.background);
            if (item.icon != 0) {
                view.setImageResource(item.icon);
            }
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setContentDescription("swipe_menu_item_" + index);
            view.setOnClickListener(v -> menuItemClicked(this, index));
            view.setFocusable(false);
            view.setLayoutParams(new LayoutParams(item.width > 0 ? item.width : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return view;
        }
    }

    /** Wraps the app's adapter: rows become RowViews, everything else is forwarded. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowView row = convertView instanceof RowView ? (RowView) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                row = new RowView(content);
            } else {
                row.setContent(content);
            }
            row.position = position;
            row.ensureMenu();
            row.showMenu(position == openPosition);
            return row;
        }

        @Override public ListAdapter getWrappedAdapter() { return adapter; }
        @Override public boolean areAllItemsEnabled() { return adapter.areAllItemsEnabled(); }
        @Override public boolean isEnabled(int position) { return adapter.isEnabled(position); }
        @Override public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }
        @Override public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }
        @Override public int getCount() { return adapter.getCount(); }
        @Override public Object getItem(int position) { return adapter.getItem(position); }
        @Override public long getItemId(int position) { return adapter.getItemId(position); }
        @Override public boolean hasStableIds() { return adapter.hasStableIds(); }
        @Override public int getItemViewType(int position) { return adapter.getItemViewType(position); }
        @Override public int getViewTypeCount() { return adapter.getViewTypeCount(); }
        @Override public boolean isEmpty() { return adapter.isEmpty(); }
    }
}
