/*
 * Applies a confirmed bookmark deletion locally. On success it toasts, removes the entry at the
 * owner's deletePosition and refreshes the adapter.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class UserBookMarkDeleteCallBack implements NetCallBack {

	final UserBookMarkActivity owner;

	UserBookMarkDeleteCallBack(UserBookMarkActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onSuccess(Object... result) {
		owner.dismissProgressDialog();
		AppTool.tsMsg(owner.context, "删除成功");
		// deletePosition must still index the row that was sent for deletion.
		owner.bookMarks.remove(owner.deletePosition);
		owner.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(Object... errorResult) {
		owner.dismissProgressDialog();
		AppTool.tsMsg(owner.context, errorResult[0] + "");
	}
}
