/*
 * Receives the bookmark list, stores it as the owner's bookMarks and asks the owner to show it.
 * Errors only hide the progress dialog and toast.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class UserBookMarkLoadCallBack implements NetCallBack {

	final UserBookMarkActivity owner;

	UserBookMarkLoadCallBack(UserBookMarkActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onSuccess(Object... result) {
		owner.dismissProgressDialog();
		// A rejected result keeps the earlier list.
		if (!ObjTool.isNotNull(result))
			return;
		owner.bookMarks = (ArrayList) result[0];
		owner.showBookMarks();
	}

	@Override
	public void onError(Object... errorResult) {
		owner.dismissProgressDialog();
		AppTool.tsMsg(owner.context, errorResult[0] + "");
	}
}
