/*
 * Receives LoginSinaWbTask results for LoginActivity. Failures toast the first error argument
 * after dismissing loading. An authorization message shows a fixed toast and ignores its text. A
 * completed login copies openId and platform onto the user, stores it in UserSession and finishes
 * the login. onSuccess is empty.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.task.LoginSinaWbTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.AppTool;

class LoginThirdPartyCallBack implements LoginSinaWbTask.LoginCallBack {

	private LoginActivity activity;

	LoginThirdPartyCallBack(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... obj) {
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, "" + obj[0]);
	}

	@Override
	public void onLoginMessage(String msg) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, "授权成功");
	}

	@Override
	public void onLoginSuccess(UserInfo obj) {
		activity.dismissLoading();
		obj.openID = activity.openId;
		obj.platform = activity.platform;
		UserSession.setCurrentUser(obj);
		AppTool.tsMsg(activity.context, "登录成功");
		activity.onLoginFinished();
	}
}
