/*
 * Receives the favorites list, stores it as the owner's favorites and asks the owner to show it.
 * Errors hide the progress dialog and toast.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class UserFavLoadCallBack implements NetCallBack {

	final UserFavActivity owner;

	UserFavLoadCallBack(UserFavActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onSuccess(Object... result) {
		owner.dismissProgressDialog();
		// A rejected result keeps the earlier list.
		if (!ObjTool.isNotNull(result))
			return;
		owner.favorites = (ArrayList) result[0];
		owner.showFavorites();
	}

	@Override
	public void onError(Object... errorResult) {
		owner.dismissProgressDialog();
		AppTool.tsMsg(owner.context, errorResult[0] + "");
	}
}
