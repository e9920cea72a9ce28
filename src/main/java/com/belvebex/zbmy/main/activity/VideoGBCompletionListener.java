/*
 * Reacts to the end of playback only by printing a fixed message to standard output;
 * VideoGBActivity is not touched.
 */
package com.belvebex.zbmy.main.activity;

import io.vov.vitamio.MediaPlayer;

/** 
* 播放完毕事件监听器 
*/
class VideoGBCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoGBActivity activity;

	VideoGBCompletionListener(VideoGBActivity videogbactivity) {
		super();
		activity = videogbactivity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		System.out.println("\u64AD\u653E\u5B8C\u6BD5\u4E86");
	}
}
