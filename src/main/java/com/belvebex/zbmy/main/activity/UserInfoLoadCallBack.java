/*
 * Replaces the session user with freshly loaded profile data and redraws the screen. Failures hide
 * the progress dialog and toast.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class UserInfoLoadCallBack implements NetCallBack {

	final UserInfoActivity owner;

	UserInfoLoadCallBack(UserInfoActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onSuccess(Object... result) {
		// The login_auth token is read before the swap and copied onto the new UserInfo, so the
		// session keeps its token.
		String auth = UserSession.getCurrentUser().login_auth;
		if (!ObjTool.isNotNull(result))
			return;
		UserInfo userInfo = (UserInfo) result[0];
		userInfo.login_auth = auth;
		UserSession.setCurrentUser(userInfo);
		owner.showUserInfo();
	}

	@Override
	public void onError(Object... errorResult) {
		owner.dismissProgressDialog();
		AppTool.tsMsg(owner.context, errorResult[0] + "");
	}
}
