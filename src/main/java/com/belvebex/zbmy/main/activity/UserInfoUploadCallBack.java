/*
 * Handles the avatar upload reply. Success hides the progress dialog, toasts a fixed message and
 * stores the first result, as text, as the session's head icon. Failure toasts the error.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class UserInfoUploadCallBack implements NetCallBack {

	final UserInfoActivity owner;

	UserInfoUploadCallBack(UserInfoActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onSuccess(Object... result) {
		owner.dismissProgressDialog();
		AppTool.tsMsg(owner.context, "上传成功");
		UserSession.setHeadIcon(result[0]+"");
	}

	@Override
	public void onError(Object... errorResult) {
		owner.dismissProgressDialog();
		AppTool.tsMsg(owner.context, errorResult[0] + "");
	}
}
