/*
 * Returning true from onTouch consumes each touch on its view without acting on it or on
 * VideoGBActivity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.MotionEvent;
import android.view.View;

/** 
* 拦截触摸事件 
*/
class VideoGBNoopTouchListenerTwo implements View.OnTouchListener {
	final VideoGBActivity activity;

	VideoGBNoopTouchListenerTwo(final VideoGBActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
