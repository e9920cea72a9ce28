/*
 * A no-op implementation of the scroll-over callbacks. Every method returns false, so none of the
 * top, bottom, down, move or up events is treated as handled.
 */
package com.belvebex.zbmy.main.view;

import android.view.MotionEvent;

class ScrollOverListenerAdapter implements ScrollOverListView.OnScrollOverListener {
    final ScrollOverListView listView;

    ScrollOverListenerAdapter(ScrollOverListView listView) {
        this.listView = listView;
    }

    public boolean onListViewTopAndPullDown(int delta) {
        return false;
    }

    public boolean onListViewBottomAndPullUp(int delta) {
        return false;
    }

    public boolean onMotionDown(MotionEvent ev) {
        return false;
    }

    public boolean onMotionMove(MotionEvent ev, int delta) {
        return false;
    }

    public boolean onMotionUp(MotionEvent ev) {
        return false;
    }
}
