/*
 * Applies a confirmed favorite deletion locally. Success toasts, removes the entry at the owner's
 * deletePosition and refreshes the adapter, while failure toasts the error.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class UserFavDeleteCallBack implements NetCallBack {

	final UserFavActivity owner;

	UserFavDeleteCallBack(UserFavActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onSuccess(Object... result) {
		owner.dismissProgressDialog();
		AppTool.tsMsg(owner.context, "删除成功");
		// deletePosition must still match the deleted row.
		owner.favorites.remove(owner.deletePosition);
		owner.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(Object... errorResult) {
		owner.dismissProgressDialog();
		AppTool.tsMsg(owner.context, errorResult[0] + "");
	}
}
