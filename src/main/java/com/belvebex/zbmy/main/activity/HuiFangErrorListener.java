/*
 * Handles Vitamio playback errors on the replay screen by toasting both error codes and leaving
 * through goBack.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.util.AppTool;

import io.vov.vitamio.MediaPlayer;

class HuiFangErrorListener implements MediaPlayer.OnErrorListener {
	final VideoHuiFangActivity activity;

	HuiFangErrorListener(VideoHuiFangActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Code 1 and every other code take the same steps.
		switch (what) {
		case 1:
			AppTool.tsMsg(activity.mContext, "播放视频失败,错误码("+what+","+extra+")");
			activity.goBack();
			break;
		default:
			AppTool.tsMsg(activity.mContext, "播放视频失败,错误码("+what+","+extra+")");
			activity.goBack();
			break;
		}
		// Returning true reports the error as handled.
		return true;
	}
}
