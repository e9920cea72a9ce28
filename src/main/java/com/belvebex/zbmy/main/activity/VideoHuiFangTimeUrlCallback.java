/*
 * Stores the URL returned for VideoHuiFangActivity in videoUrl; for a live-to-replay item with
 * androidUrlHf, startTime and endTime present, it replaces that URL with iosUrlHf plus the replay
 * window parameters.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

/** 
* 类说明 直播转回放 
*/
class VideoHuiFangTimeUrlCallback implements NetCallBack {
	final VideoHuiFangActivity activity;

	VideoHuiFangTimeUrlCallback(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onSuccess(Object... args) {
		// Success only updates fields and starts no playback; a failed args check leaves videoUrl
		// unchanged.
		if (ObjTool.isNotNull(args)) {
			activity.videoUrl = (new StringBuilder()).append(args[0]).toString();
			// When this condition holds, requestStartTime is recorded, and
			// VideoHuiFangPlayUrlCallback later subtracts it to log the elapsed time.
			if (activity.liveToReplay && ObjTool.isNotNull(activity.androidUrlHf) && ObjTool.isNotNull(Long.valueOf(activity.startTime)) && ObjTool.isNotNull(Long.valueOf(activity.endTime))) {
				activity.requestStartTime = System.currentTimeMillis();
				LogUtils.e((new StringBuilder()).append("android_url_hf==").append(activity.androidUrlHf).toString());
				LogUtils.e((new StringBuilder()).append("ios_url_hf==").append(activity.iosUrlHf).toString());
				activity.videoUrl = (new StringBuilder()).append(activity.iosUrlHf).append("&wsStreamTimeABS=").append(VideoHuiFangActivity.formatTime(activity.startTime)).append("&wsStreamTimeABSEnd=").append(VideoHuiFangActivity.formatTime(activity.endTime)).toString();
			}
		}
	}

	@Override
	public void onError(Object... args) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
	}
}
