/*
 * Passes the Vitamio player's end-of-playback event to the replay activity's onPlayCompleted and
 * ignores the player object it is given.
 */
package com.belvebex.zbmy.main.activity;

import io.vov.vitamio.MediaPlayer;

class HuiFangCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoHuiFangActivity activity;

	HuiFangCompletionListener(VideoHuiFangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.onPlayCompleted();
	}
}
