/*
 * Receives the playable stream URL for the live screen, stores it in videoUrl and starts playback.
 * Errors dismiss the progress dialog and toast the first argument.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class ZBUrlCallback implements NetCallBack {
	final VideoZBActivity activity;

	ZBUrlCallback(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... obj) {
		if (ObjTool.isNotNull(obj)) {
			activity.videoUrl = obj[0] + "";
			activity.playVideo(activity.videoUrl);
		}
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, obj[0] + "");
	}

}
