package com.belvebex.zbmy.main.activity;

import io.vov.vitamio.MediaPlayer;

/**
 * 播放错误监听器: the broadcast broke off, so the screen offers to reconnect.
 */
class VideoGBErrorListener implements MediaPlayer.OnErrorListener {
	final VideoGBActivity activity;

	VideoGBErrorListener(VideoGBActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
		activity.onPlayFailed();
		return true;
	}
}
