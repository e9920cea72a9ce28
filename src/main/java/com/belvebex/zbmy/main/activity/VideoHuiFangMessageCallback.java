/*
 * Shows the message from a VideoHuiFangActivity request as a toast, dismissing loading first on
 * both success and failure.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/** 
* 
* 类说明  消息更新  Callback
 */
class VideoHuiFangMessageCallback implements NetCallBack {

	final VideoHuiFangActivity activity;

	VideoHuiFangMessageCallback(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onSuccess(Object args[]) {
		activity.dismissLoading();
		// A success whose args fails the check shows nothing, while onError always reads args[0]
		// and so needs at least one element.
		if (ObjTool.isNotNull(args)) {
			AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
		}
	}

	@Override
	public void onError(Object args[]) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
	}
}
