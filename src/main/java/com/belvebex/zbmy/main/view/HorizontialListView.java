/*
 * Lays out adapter views in a row and asks the adapter for a fresh view each time, never passing
 * an old one to reuse. On each layout, onLayout drops the children that have scrolled off either
 * side, adds new ones to fill the gaps, then places them left to right starting at mDisplayOffset,
 * the first child's left edge. Touch events also go to a GestureDetector; onDown stops any fling,
 * and onFling starts the Scroller toward a position within 0 to mMaxX. While a fling runs, each
 * layout posts a task that lays the view out again. When mDataChanged is set, the next layout
 * rebuilds every child at the same scroll position.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out from left to right, scrolled and flung by a finger. Only the children on screen
 * exist: mLeftViewIndex is the adapter position just left of the first child, mRightViewIndex the
 * one just right of the last; mNextX is where the list is to be scrolled to on the next layout.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {
	ListAdapter mAdapter;
	int mLeftViewIndex = -1;
	int mRightViewIndex = 0;
	int mCurrentX;
	int mNextX;
	/**
	 * The largest scroll position. It stays Integer.MAX_VALUE until fillRight places the last
	 * adapter item.
	 */
	int mMaxX = Integer.MAX_VALUE;
	int mDisplayOffset = 0;
	boolean mDataChanged = false;
	OnItemSelectedListener mOnItemSelected;
	OnItemClickListener mOnItemClicked;
	final Scroller mScroller;
	final GestureDetector mGesture;
	final DataSetObserver mDataObserver = new HorizontialListViewDataObserver(this);

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new HorizontialListViewGestureListener(this));
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mOnItemSelected = listener;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClicked = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The observer moves from the old adapter to the new one, and reset drops every child, so
		// the next layout starts from position 0.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mDataObserver);
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/** Back to the start, with no children. */
	synchronized void reset() {
		clear();
		requestLayout();
	}

	private void clear() {
		mLeftViewIndex = -1;
		mRightViewIndex = 0;
		mDisplayOffset = 0;
		mCurrentX = 0;
		mNextX = 0;
		mMaxX = Integer.MAX_VALUE;
		removeAllViewsInLayout();
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		// Rebuilds all children but keeps the scroll position. clear sets mCurrentX to 0, so the
		// old value is saved in oldX and handed back as mNextX.
		if (mDataChanged) {
			int oldX = mCurrentX;
			clear();
			mNextX = oldX;
			mDataChanged = false;
		}
		if (mScroller.computeScrollOffset()) {
			mNextX = mScroller.getCurrX();
		}
		// Clamps the target to the range 0 to mMaxX and stops a fling at either end.
		if (mNextX <= 0) {
			mNextX = 0;
			mScroller.forceFinished(true);
		}
		if (mNextX >= mMaxX) {
			mNextX = mMaxX;
			mScroller.forceFinished(true);
		}
		// dx is how far the children move in this pass. Going from mCurrentX 100 to mNextX 130
		// gives dx = -30, which shifts everything 30 pixels left.
		int dx = mCurrentX - mNextX;
		removeHiddenChildren(dx);
		// Filling starts at the last child's right edge, or at 0 when there are no children.
		fillRight(getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : 0, dx);
		fillLeft(getChildCount() > 0 ? getChildAt(0).getLeft() : 0, dx);
		if (getChildCount() > 0) {
			// fillLeft and removeHiddenChildren have already adjusted mDisplayOffset for children
			// added or removed on the left, so only the scroll shift is added here.
			mDisplayOffset += dx;
			int childLeft = mDisplayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
				childLeft += child.getMeasuredWidth();
			}
		}
		mCurrentX = mNextX;
		if (!mScroller.isFinished()) {
			// Posting another layout keeps an unfinished fling moving frame by frame.
			post(new HorizontialListViewRelayoutTask(this));
		}
	}

	private void addAndMeasure(View child, int index) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			// A child without layout params fills the height and takes its own width.
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, index, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	private void fillRight(int rightEdge, int dx) {
		while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
			View child = mAdapter.getView(mRightViewIndex, null, this);
			addAndMeasure(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (mRightViewIndex == mAdapter.getCount() - 1) {
				// Once the last item is placed, the list can scroll just far enough to bring that
				// item's right edge to the view's right side. With mCurrentX 0, a right edge of
				// 900 and a width of 720, mMaxX is 180. A list narrower than the view gets 0.
				mMaxX = Math.max(0, mCurrentX + rightEdge - getWidth());
			}
			mRightViewIndex++;
		}
	}

	private void fillLeft(int leftEdge, int dx) {
		// Stops once the first adapter item is on screen (mLeftViewIndex reaches -1) or the left
		// edge is covered.
		while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
			View child = mAdapter.getView(mLeftViewIndex, null, this);
			addAndMeasure(child, 0);
			leftEdge -= child.getMeasuredWidth();
			mLeftViewIndex--;
			// Each child added on the left moves mDisplayOffset left by its width, so the children
			// already shown keep their place.
			mDisplayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeHiddenChildren(int dx) {
		View child = getChildAt(0);
		// A child that will end at or left of 0 after the shift is removed. Its width is added to
		// mDisplayOffset, because the next child becomes the first.
		while (child != null && child.getRight() + dx <= 0) {
			mDisplayOffset += child.getMeasuredWidth();
			removeViewInLayout(child);
			mLeftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		// A child that will start at or past the right edge is removed, and mRightViewIndex steps
		// back to its position.
		while (child != null && child.getLeft() + dx >= getWidth()) {
			removeViewInLayout(child);
			mRightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		// Children get the event first. The gesture detector still sees every event, and the event
		// counts as handled if either one takes it.
		return mGesture.onTouchEvent(ev) || handled;
	}

	boolean onDown(MotionEvent e) {
		// A touch down stops any running fling, so a tap halts the list.
		mScroller.forceFinished(true);
		return true;
	}

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// The velocity is negated, so a finger moving right scrolls toward smaller x. The
			// fling is bounded to the range 0 to mMaxX.
			mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
		}
		requestLayout();
		return true;
	}
}
