/*
 * Forwards the player's playback-completed event to VideoDBActivity.onPlayComplete, without using
 * the MediaPlayer passed in.
 */
package com.belvebex.zbmy.main.activity;

import io.vov.vitamio.MediaPlayer;

/** 
* 类说明 播放完成事件 
*/
class VideoDBCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoDBActivity activity;

	VideoDBCompletionListener(VideoDBActivity videodbactivity) {
		super();
		activity = videodbactivity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		activity.onPlayComplete();
	}
}
