/*
 * Toggles the video screen's control bars on each finger-down: hides them if shown, else shows
 * them; returning true for every event makes the touch view consume the whole gesture.
 */
package com.belvebex.zbmy.main.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 类说明 按下时切换控制栏的显示与隐藏
 */
class VideoGBTouchListener implements View.OnTouchListener {
	final VideoGBActivity activity;

	VideoGBTouchListener(VideoGBActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (activity.controlsShown) {
				activity.hideControls();
			} else {
				activity.showControls();
			}
		}
		return true;
	}
}
