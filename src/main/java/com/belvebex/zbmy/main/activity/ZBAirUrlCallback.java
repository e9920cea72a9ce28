/*
 * Receives the air stream URL for the live screen. It stores the URL in airVideoUrl and videoUrl,
 * then starts playback. On error it dismisses the progress dialog and toasts the first argument.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

class ZBAirUrlCallback implements NetCallBack {
	final VideoZBActivity activity;

	ZBAirUrlCallback(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... obj) {
		if (ObjTool.isNotNull(obj)) {
			activity.airVideoUrl = obj[0] + "";
			LogUtils.e("airVideoUrl:" + activity.airVideoUrl);
			activity.videoUrl = activity.airVideoUrl;
			activity.playVideo(activity.videoUrl);
		}
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, obj[0] + "");
	}

}
