/*
 * Runnable posted by the prepared listener that hides the replay activity's loading cover by
 * setting it to GONE.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class HuiFangHideControlsTask implements Runnable {
	final HuiFangPreparedListener prepared;

	HuiFangHideControlsTask(HuiFangPreparedListener prepared) {
		this.prepared = prepared;
	}

	@Override
	public void run() {
		prepared.activity.loadingCover.setVisibility(View.GONE);
	}
}
