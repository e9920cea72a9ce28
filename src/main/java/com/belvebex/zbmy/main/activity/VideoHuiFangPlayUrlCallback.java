/*
 * Receives the live stream address for VideoHuiFangActivity, appends the replay window from
 * startTime to endTime and plays the result, timing the request against requestStartTime.
 */
package com.belvebex.zbmy.main.activity;

import android.util.Log;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

/** 
* 类说明 获取直播地址并拼接回放时间段 
*/
class VideoHuiFangPlayUrlCallback implements NetCallBack {
	final VideoHuiFangActivity activity;

	VideoHuiFangPlayUrlCallback(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onSuccess(Object args[]) {
		activity.requestEndTime = System.currentTimeMillis();
		// Elapsed time is logged in whole seconds by truncating division: 2500 ms between start
		// and end logs 2.
		LogUtils.e((new StringBuilder()).append("zb\u7684requesttime====").append((activity.requestEndTime - activity.requestStartTime) / 1000L).toString());
		if (ObjTool.isNotNull(args)) {
			// liveUrl keeps the bare address so the seek bar can rebuild the window later.
			activity.liveUrl = (new StringBuilder()).append(args[0]).toString();
			// The base is joined with &, so it must already carry a query; with start formatted A
			// and end B the result is base&wsStreamTimeABS=A&wsStreamTimeABSEnd=B.
			activity.videoUrl = (new StringBuilder()).append(activity.liveUrl).append("&wsStreamTimeABS=").append(VideoHuiFangActivity.formatTime(activity.startTime)).append("&wsStreamTimeABSEnd=").append(VideoHuiFangActivity.formatTime(activity.endTime)).toString();
			Log.e("videoUrl========", activity.videoUrl);
			activity.play(activity.videoUrl);
		}
	}

	@Override
	public void onError(Object args[]) {
		activity.requestEndTime = System.currentTimeMillis();
		LogUtils.e((new StringBuilder()).append("zb\u7684requesttime=1===").append((activity.requestEndTime - activity.requestStartTime) / 1000L).toString());
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
	}
}
