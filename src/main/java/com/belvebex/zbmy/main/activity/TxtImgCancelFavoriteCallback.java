/*
 * Applies a successful favorite removal to TxtImgActivity: loading is hidden, a message shown,
 * ifinfavorite cleared and both favorite icons reset.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class TxtImgCancelFavoriteCallback implements NetCallBack {

	final TxtImgActivity activity;

	TxtImgCancelFavoriteCallback(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... objects) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, "取消收藏成功");
		// Zero makes the next like tap add the favorite instead of removing it.
		activity.content.ifinfavorite = 0;
		activity.favoriteIconTop.setImageResource(R.drawable.shoucang);
		activity.favoriteIconBottom.setImageResource(R.drawable.shoucang);
	}

	@Override
	public void onError(Object... objects) {
		activity.dismissLoading();
		// The first error object is shown only when objects is non-null.
		if (objects != null) {
			AppTool.tsMsg(activity.context, objects[0] + "");
		}
	}
}
