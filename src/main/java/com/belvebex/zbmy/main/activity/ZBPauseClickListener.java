/*
 * The portrait and landscape play/pause buttons each get their own instance, and both forward to
 * togglePause.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * The controls' play/pause button.
 */
class ZBPauseClickListener implements View.OnClickListener {
	final VideoZBActivity activity;

	ZBPauseClickListener(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.togglePause();
	}
}
