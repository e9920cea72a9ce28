package com.belvebex.zbmy.main.activity;

import io.vov.vitamio.MediaPlayer;

/**
 * A live stream that ends or fails hands over to the screen, which offers to reconnect.
 */
class ZBPlayEndListener implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
	final VideoZBActivity activity;

	ZBPlayEndListener(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		activity.onPlayEnded();
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.onPlayEnded();
	}
}
