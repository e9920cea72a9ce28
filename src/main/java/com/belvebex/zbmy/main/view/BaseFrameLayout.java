package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view that loads its own data, showing its loading view while a task runs.
 */
public class BaseFrameLayout extends FrameLayout {
	protected Context context;
	public View loadingView;
	/** Label of the view's clicks in the statistics log. */
	protected String mLabel;

	public BaseFrameLayout(Context context) {
		super(context);
	}

	public BaseFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void showLoading(View loading) {
		if (loading != null) {
			loading.setVisibility(View.VISIBLE);
		}
	}

	public void disLoading(View loading) {
		if (loading != null) {
			loading.setVisibility(View.GONE);
		}
	}
}
