package com.belvebex.zbmy.main.activity;

import io.vov.vitamio.MediaPlayer;

/**
 * The stream is ready: the loading view goes and the controls show for a while.
 */
class ZBPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoZBActivity activity;

	ZBPreparedListener(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.dismissProgressDialog();
		mp.start();
		activity.showPauseState();
		activity.showController();
	}
}
