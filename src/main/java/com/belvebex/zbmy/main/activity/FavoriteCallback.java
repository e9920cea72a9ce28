/*
 * Handles the result of an add-favorite request for the gallery. Both paths dismiss the progress
 * dialog. Success stores the returned value in ifinfavorite and shows the favorited icon.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class FavoriteCallback implements NetCallBack {
	final PicsWatchGalleryActivity activity;

	FavoriteCallback(PicsWatchGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... t) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, "收藏成功");
		// The first result must be a Long; the click listener treats any value above zero as
		// already favorited.
		activity.content.ifinfavorite = ((Long) t[0]);
		activity.favoriteImg.setImageResource(R.drawable.shoucang_ysc);
	}

	@Override
	public void onError(Object... t) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, "" + t[0]);
	}
}
