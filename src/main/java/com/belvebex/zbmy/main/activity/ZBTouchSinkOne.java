/*
 * Returns true for every touch event, so touches on the view it is set on are consumed and go no
 * further.
 */
package com.belvebex.zbmy.main.activity;

import android.view.MotionEvent;
import android.view.View;

class ZBTouchSinkOne implements View.OnTouchListener {
	final VideoZBActivity activity;

	ZBTouchSinkOne(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
