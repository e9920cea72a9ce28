/*
 * Receives the replay address, keeps it in replayUrl, copies it to videoUrl and plays it in
 * VideoHuiFangActivity; errors dismiss loading and show the message.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

/** 
* 类说明 获取回放地址并播放 
*/
class VideoHuiFangUrlCallback implements NetCallBack {
	final VideoHuiFangActivity activity;

	VideoHuiFangUrlCallback(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onSuccess(Object... args) {
		if (ObjTool.isNotNull(args)) {
			activity.replayUrl = (new StringBuilder()).append(args[0]).toString();
			LogUtils.e((new StringBuilder()).append("#####:").append(activity.replayUrl).toString());
			// Afterwards replayUrl and videoUrl hold the same address, and playback starts from
			// videoUrl.
			activity.videoUrl = activity.replayUrl;
			activity.play(activity.videoUrl);
		}
	}

	@Override
	public void onError(Object... args) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
	}
}
