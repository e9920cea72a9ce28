/*
 * Shows args[0] of a VideoHuiFangActivity request as a toast on both success and failure,
 * dismissing loading first each time.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/** 
* 显示请求返回的提示信息
 */
class VideoHuiFangErrorCallback implements NetCallBack {
	final VideoHuiFangActivity activity;

	VideoHuiFangErrorCallback(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onSuccess(Object args[]) {
		activity.dismissLoading();
		// On success nothing is shown when args fails the check; onError shows args[0] regardless.
		if (ObjTool.isNotNull(args))
			AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
	}

	@Override
	public void onError(Object args[]) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
	}
}
