/*
 * On each finger-down, flips the replay controller between shown and hidden. It reads
 * controllerShown through the prepared listener's activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.MotionEvent;
import android.view.View;

class HuiFangPlayToggleListener implements View.OnTouchListener {
	final HuiFangPreparedListener prepared;

	HuiFangPlayToggleListener(HuiFangPreparedListener prepared) {
		this.prepared = prepared;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (prepared.activity.controllerShown) {
				prepared.activity.hideController();
			} else {
				prepared.activity.showController();
			}
		}
		// Returning true consumes every touch event, including moves and ups.
		return true;
	}
}
