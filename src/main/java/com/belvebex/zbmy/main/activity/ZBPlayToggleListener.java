/*
 * Touch listener on the live video that toggles the controller on each finger-down. It returns
 * true, so it consumes every touch.
 */
package com.belvebex.zbmy.main.activity;

import android.view.MotionEvent;
import android.view.View;

class ZBPlayToggleListener implements View.OnTouchListener {
	final VideoZBActivity activity;

	ZBPlayToggleListener(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (activity.controllerShown) {
				activity.hideController();
			} else {
				activity.showController();
			}
		}
		return true;
	}
}
