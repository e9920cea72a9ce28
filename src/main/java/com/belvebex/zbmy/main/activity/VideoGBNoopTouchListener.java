/*
 * Consumes every touch on the view it is attached to by returning true, so the events go no
 * further and nothing else happens.
 */
package com.belvebex.zbmy.main.activity;

import android.view.MotionEvent;
import android.view.View;

/** 
* 拦截触摸事件 
*/
class VideoGBNoopTouchListener implements View.OnTouchListener {
	final VideoGBActivity activity;

	VideoGBNoopTouchListener(final VideoGBActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
