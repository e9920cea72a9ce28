/*
 * Handles the reply to a favorite request on the text-and-image screen. Success toasts a fixed
 * message, stores the returned Long id on the content's ifinfavorite and swaps both favorite icons
 * to the saved image.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class TxtImgFavoriteCallBack implements NetCallBack {

	final TxtImgActivity owner;

	TxtImgFavoriteCallBack(TxtImgActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onSuccess(Object... result) {
		owner.dismissLoading();
		AppTool.tsMsg(owner.context, "收藏成功");
		owner.content.ifinfavorite = (Long) result[0];
		owner.favoriteIconTop.setImageResource(R.drawable.shoucang_ysc);
		owner.favoriteIconBottom.setImageResource(R.drawable.shoucang_ysc);				
	}

	@Override
	public void onError(Object... errorResult) {
		owner.dismissLoading();
		AppTool.tsMsg(owner.context, errorResult[0] + "");
	}
}
