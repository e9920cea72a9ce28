/*
 * Receives the replay screen's programme-list answer: a non-null argument array hands its first
 * element to the screen to show, and an error toasts its first argument.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.PlayBillStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/**
 * 类说明 获取节目单: shows the day of the programme replayed.
 */
class VideoHuiFangPlayBillCallback implements NetCallBack {
	final VideoHuiFangActivity activity;

	VideoHuiFangPlayBillCallback(VideoHuiFangActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... args) {
		// The cast is unchecked: the first argument is taken to be a list of PlayBillStruct.
		if (ObjTool.isNotNull(args)) {
			activity.showPlayBill((ArrayList<PlayBillStruct>) args[0]);
		}
	}

	@Override
	public void onError(Object... args) {
		// Prefixing "" turns a null first argument into the text "null" instead of throwing.
		AppTool.tsMsg(activity.context, "" + args[0]);
	}
}
