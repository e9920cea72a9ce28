/*
 * Handles any player error by showing a toast that carries the what and extra codes, then closing
 * the player in VideoDBActivity.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.util.AppTool;

import io.vov.vitamio.MediaPlayer;

/** 
* 播放错误监听器 
*/
class VideoDBErrorListener implements MediaPlayer.OnErrorListener {
	final VideoDBActivity activity;

	VideoDBErrorListener(VideoDBActivity videodbactivity) {
		super();
		activity = videodbactivity;
	}

	@Override
	public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
		// Codes 1, -5 and every other value take identical steps; for what=1 and extra=-110 the
		// toast text ends in (1,-110).
		switch (what) {
		case 1:
			AppTool.tsMsg(activity.context, (new StringBuilder()).append("\u64AD\u653E\u89C6\u9891\u5931\u8D25,\u9519\u8BEF\u7801(").append(what).append(",").append(extra).append(")").toString());
			activity.closePlayer();
			break;

		case -5: 
			AppTool.tsMsg(activity.context, (new StringBuilder()).append("\u64AD\u653E\u89C6\u9891\u5931\u8D25,\u9519\u8BEF\u7801(").append(what).append(",").append(extra).append(")").toString());
			activity.closePlayer();
			break;

		default:
			AppTool.tsMsg(activity.context, (new StringBuilder()).append("\u64AD\u653E\u89C6\u9891\u5931\u8D25,\u9519\u8BEF\u7801(").append(what).append(",").append(extra).append(")").toString());
			activity.closePlayer();
			break;
		}
		// Returning true reports the error to the player as handled.
		return true;
	}
}
