/*
 * Stores the replay list returned for VideoHuiFangActivity and shows it; every path dismisses
 * loading first.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/** 
* 类说明 获取回放列表 
*/
class VideoHuiFangListCallback implements NetCallBack {
	final VideoHuiFangActivity activity;

	VideoHuiFangListCallback(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onSuccess(Object args[]) {
		activity.dismissLoading();
		if (ObjTool.isNotNull(args)) {
			// args[0] is cast to a raw ArrayList; any other type throws ClassCastException.
			activity.contentList = (ArrayList) args[0];
			activity.showContentList();
		} else {
			// When args fails the check, a fixed message toast is shown instead of the list.
			AppTool.tsMsg(activity.context, "\u65E0\u76F8\u5173\u4FE1\u606F");
		}
	}

	@Override
	public void onError(Object args[]) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
	}
}
