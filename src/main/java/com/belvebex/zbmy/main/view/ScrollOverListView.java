/*
 * Tracks the finger's raw Y between touch events and offers each down, move and up to
 * OnScrollOverListener before the list handles it. A move goes first to onMotionMove, then becomes
 * a pull down at the top or a pull up at the bottom; the first callback that answers true ends the
 * event there.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list that tells its listener of the finger's moves, and of a pull down at its top or up at its
 * bottom; an answer of true takes the event from the list.
 */
public class ScrollOverListView extends ListView {

	public interface OnScrollOverListener {
		boolean onListViewTopAndPullDown(int delta);

		boolean onListViewBottomAndPullUp(int delta);

		boolean onMotionDown(MotionEvent ev);

		boolean onMotionMove(MotionEvent ev, int delta);

		boolean onMotionUp(MotionEvent ev);
	}

	/**
	 * A listener is set from the start, and onTouchEvent calls it without a null check, so
	 * setOnScrollOverListener must not get null.
	 */
	OnScrollOverListener mOnScrollOverListener = new ScrollOverListenerAdapter(this);
	private int mLastY;

	public ScrollOverListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollOverListener(OnScrollOverListener listener) {
		mOnScrollOverListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Raw screen Y is used so that the list's own scrolling does not change the measured move.
		int y = (int) ev.getRawY();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = y;
				if (mOnScrollOverListener.onMotionDown(ev)) {
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// A finger going from 300 to 310 gives delta 10, a pull down, and the next move is
				// measured from 310.
				int delta = y - mLastY;
				mLastY = y;
				if (mOnScrollOverListener.onMotionMove(ev, delta)) {
					return true;
				}
				if (delta > 0 && isAtTop() && mOnScrollOverListener.onListViewTopAndPullDown(delta)) {
					return true;
				}
				if (delta < 0 && isAtBottom() && mOnScrollOverListener.onListViewBottomAndPullUp(delta)) {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mOnScrollOverListener.onMotionUp(ev)) {
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	private boolean isAtTop() {
		// An empty list counts as both at its top and at its bottom.
		return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getListPaddingTop());
	}

	private boolean isAtBottom() {
		// Without an adapter the item count is 0.
		int count = getAdapter() == null ? 0 : getAdapter().getCount();
		return getChildCount() == 0 || (getLastVisiblePosition() == count - 1
				&& getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getListPaddingBottom());
	}
}
