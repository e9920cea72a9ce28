/*
 * Receives the live stream's address from a network request and starts playback with it; on error
 * it shows the first parameter as a toast.
 */
package com.belvebex.zbmy.main.activity.radio;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

/** The live stream's address: playback starts with it. */
class LivingUrlCallBack implements NetCallBack {
	final AudioLivingBroadcastActivity activity;

	LivingUrlCallBack(AudioLivingBroadcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... params) {
		activity.playUrl = params[0] + "";
		activity.startPlay();
	}

	@Override
	public void onError(Object... params) {
		AppTool.tsMsg(activity.context, params[0] + "");
	}
}
