/*
 * Feeds GestureDetector events into the horizontal list view. Down and fling go to the list's own
 * handlers. A scroll adds the horizontal distance to mNextX under the list's lock and requests a
 * layout, which applies the new offset. A confirmed single tap is hit-tested against the visible
 * children and reported by adapter position.
 */
package com.belvebex.zbmy.main.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontialListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontialListView listView;
    HorizontialListViewGestureListener(HorizontialListView listView) {
        this.listView = listView;
    }

    public boolean onDown(MotionEvent e) {
        return this.listView.onDown(e);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return this.listView.onFling(e1, e2, velocityX, velocityY);
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized(this.listView) {
            // The cast truncates, so a scroll step of 3.7 px adds 3 to mNextX.
            this.listView.mNextX += (int)distanceX;
        }

        this.listView.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        Rect viewRect = new Rect();

        // Find the child under the tap and report it to the listeners
        for(int i = 0; i < this.listView.getChildCount(); ++i) {
            View child = this.listView.getChildAt(i);
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getTop();
            int bottom = child.getBottom();
            viewRect.set(left, top, right, bottom);
            if (viewRect.contains((int)e.getX(), (int)e.getY())) {
                if (this.listView.mOnItemClicked != null) {
                    // Child i maps to adapter position mLeftViewIndex + 1 + i. For example,
                    // mLeftViewIndex 4 and i 2 give position 7, and that position's id is taken
                    // from the adapter.
                    this.listView.mOnItemClicked.onItemClick(this.listView, child,  this.listView.mLeftViewIndex + 1 + i, this.listView.mAdapter.getItemId( this.listView.mLeftViewIndex + 1 + i));
                }

                if (this.listView.mOnItemSelected != null) {
                    this.listView.mOnItemSelected.onItemSelected(this.listView, child,  this.listView.mLeftViewIndex + 1 + i, this.listView.mAdapter.getItemId( this.listView.mLeftViewIndex + 1 + i));
                }
                // Only the first child that contains the point is reported.
                break;
            }
        }

        // The method returns true even when no child was hit, so the tap counts as consumed.
        return true;
    }
}
