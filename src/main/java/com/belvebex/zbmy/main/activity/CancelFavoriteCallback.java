/*
 * Handles the result of a cancel-favorite request for the gallery. Both paths dismiss the progress
 * dialog. Success resets ifinfavorite to 0 and shows the unfavorited icon, while an error toasts
 * the first result.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class CancelFavoriteCallback implements NetCallBack {
	final PicsWatchGalleryActivity activity;

	CancelFavoriteCallback(PicsWatchGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... t) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, "取消收藏成功");
		// Zero makes the like button take the add-favorite path on its next click.
		activity.content.ifinfavorite = 0;
		activity.favoriteImg.setImageResource(R.drawable.shoucang);
	}

	@Override
	public void onError(Object... t) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, "" + t[0]);
	}
}
