/*
 * Receives the resolved live address, stores it in airUrl, logs it and plays it in
 * VideoGBActivity; on error it dismisses loading and shows the message.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

class VideoGBUrlCallback implements NetCallBack {
	final VideoGBActivity activity;

	VideoGBUrlCallback(VideoGBActivity videogbactivity) {
		super();
		activity = videogbactivity;
	}

	@Override
	public void onSuccess(Object... args) {
		// No step runs when args fails the check, and the success path does not dismiss loading
		// itself.
		if (ObjTool.isNotNull(args)) {
			activity.airUrl = (new StringBuilder()).append(args[0]).toString();
			LogUtils.e((new StringBuilder()).append("airurl:").append(activity.airUrl).toString());
			activity.play(activity.airUrl);
		}
	}

	@Override
	public void onError(Object... args) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
	}
}
