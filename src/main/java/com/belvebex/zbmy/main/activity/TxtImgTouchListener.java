/*
 * Toggles audio on each finger press on the view: it stops when audioPlaying is set and starts
 * otherwise.
 */
package com.belvebex.zbmy.main.activity;

import android.view.MotionEvent;
import android.view.View;

class TxtImgTouchListener implements View.OnTouchListener {

	final TxtImgActivity activity;

	TxtImgTouchListener(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			if (activity.audioPlaying) {
				activity.stopAudio();
			} else {
				activity.startAudio();
			}
		}
		// Returning true consumes every touch, so the view's own click handling never runs.
		return true;
	}
}
