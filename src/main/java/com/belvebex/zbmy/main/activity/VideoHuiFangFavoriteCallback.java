/*
 * Handles the answer to the replay screen's favorite request. Both outcomes hide the loading view;
 * success stores the returned id on the content and toasts, and failure toasts the server's
 * message.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

/**
 * 类说明 收藏: keeps the favorite's id, which a cancel names.
 */
class VideoHuiFangFavoriteCallback implements NetCallBack {
	final VideoHuiFangActivity activity;

	VideoHuiFangFavoriteCallback(VideoHuiFangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... args) {
		activity.dismissLoading();
		// The first argument is cast to Long, so the success answer must carry the new id first.
		activity.content.ifinfavorite = (Long) args[0];
		AppTool.tsMsg(activity.context, "收藏成功");
	}

	@Override
	public void onError(Object... args) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, "" + args[0]);
	}
}
