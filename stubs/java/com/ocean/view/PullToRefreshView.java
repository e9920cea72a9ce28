// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical LinearLayout around one content view (from its layout XML) that refreshes on a pull:
 * pulled down while the content is at its top, it shows a header and, let go far enough, calls
 * the header listener; pulled up at the content's bottom, it does the same with a footer. The bar
 * stays shown until onHeaderRefreshComplete / onFooterRefreshComplete. The header sits just above
 * the view and the footer just below it; a pull scrolls the layout to show them.
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private static final int IDLE = 0;
	private static final int PULL_HEADER = 1;
	private static final int PULL_FOOTER = 2;
	private static final int HEADER_REFRESHING = 3;
	private static final int FOOTER_REFRESHING = 4;

	private final int barHeight;
	private final int touchSlop;
	private final TextView header;
	private final TextView footer;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private int state = IDLE;
	private float downY;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		barHeight = (int) (50 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = makeBar(context, "下拉刷新");
		footer = makeBar(context, "上拉加载更多");
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
		lp.topMargin = -barHeight;
		addView(header, 0, lp);
	}

	private static TextView makeBar(Context context, String text) {
		TextView bar = new TextView(context);
		bar.setGravity(Gravity.CENTER);
		bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		bar.setTextColor(Color.GRAY);
		bar.setText(text);
		return bar;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
		lp.bottomMargin = -barHeight;
		addView(footer, lp);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	/** Shows the header as refreshing, without calling the listener. */
	public void headerRefreshing() {
		state = HEADER_REFRESHING;
		header.setText("正在刷新...");
		scrollTo(0, -barHeight);
	}

	public void onHeaderRefreshComplete() {
		if (state == HEADER_REFRESHING) {
			reset();
		}
	}

	public void onFooterRefreshComplete() {
		if (state == FOOTER_REFRESHING) {
			reset();
		}
	}

	private void footerRefreshing() {
		state = FOOTER_REFRESHING;
		footer.setText("正在加载...");
		scrollTo(0, barHeight);
	}

	private void reset() {
		state = IDLE;
		header.setText("下拉刷新");
		footer.setText("上拉加载更多");
		scrollTo(0, 0);
	}

	private View content() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != header && child != footer) {
				return child;
			}
		}
		return null;
	}

	/** Starts a pull when the finger has moved dy from where it went down and the content allows it. */
	private boolean startPull(float dy) {
		if (state != IDLE || Math.abs(dy) < touchSlop) {
			return false;
		}
		View content = content();
		if (dy > 0 && headerListener != null && (content == null || !content.canScrollVertically(-1))) {
			state = PULL_HEADER;
		} else if (dy < 0 && footerListener != null && (content == null || !content.canScrollVertically(1))) {
			state = PULL_FOOTER;
		}
		return state != IDLE;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			return startPull(ev.getY() - downY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The bar follows half the finger's way, up to twice its height.
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (state == IDLE) {
				startPull(dy);
			}
			if (state == PULL_HEADER) {
				int pulled = (int) Math.min(Math.max(0, dy / 2), barHeight * 2);
				scrollTo(0, -pulled);
				header.setText(pulled >= barHeight ? "松开刷新" : "下拉刷新");
			} else if (state == PULL_FOOTER) {
				int pulled = (int) Math.min(Math.max(0, -dy / 2), barHeight * 2);
				scrollTo(0, pulled);
				footer.setText(pulled >= barHeight ? "松开加载" : "上拉加载更多");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
			if (state == PULL_HEADER) {
				if (release && -getScrollY() >= barHeight) {
					headerRefreshing();
					headerListener.onHeaderRefresh(this);
				} else {
					reset();
				}
			} else if (state == PULL_FOOTER) {
				if (release && getScrollY() >= barHeight) {
					footerRefreshing();
					footerListener.onFooterRefresh(this);
				} else {
					reset();
				}
			}
			break;
		default:
			break;
		}
		return true;
	}
}
