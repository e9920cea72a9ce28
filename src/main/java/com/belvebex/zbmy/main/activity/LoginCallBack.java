/*
 * Handles the account-login reply for LoginActivity. On success the returned UserInfo takes the
 * activity's openId and platform and becomes the current user. A login action with result 1 is
 * then logged, result code 1 is set and onLoginFinished runs. On failure a login action with
 * result 0 is logged and the server message is toasted, with a captcha shown for some statuses.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.cdtv.protollib.model.LoginInfo;
import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.model.LoginBackInfo;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.BitmapUtil;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

class LoginCallBack implements NetCallBack {

	private LoginActivity activity;

	LoginCallBack(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... obj) {
		activity.dismissLoading();
		if (ObjTool.isNotNull(obj)) {
			UserInfo info = (UserInfo) obj[0];
			info.openID = activity.openId;
			info.platform = activity.platform;
			UserSession.setCurrentUser(info);
			AppTool.tsMsg(activity.context, "登录成功");
			LoginInfo loginInfo = new LoginInfo();
			loginInfo.setResult("1");
			MATool.getInstance().sendActionLog(activity.context, activity.pageName, "login", JSONHelper.toJSON(loginInfo).toString());
			activity.setResult(1);
			activity.onLoginFinished();
		}
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissLoading();
		LoginBackInfo backInfo = (LoginBackInfo) obj[0];
		LoginInfo loginInfo = new LoginInfo();
		loginInfo.setResult("0");
		MATool.getInstance().sendActionLog(activity.context, activity.pageName, "login", JSONHelper.toJSON(loginInfo).toString());
		// For statuses 257 and 259 the reply carries an image code, which is Base64-decoded to
		// bytes and then to a bitmap for the captcha view.
		if ("257".equals(backInfo.getStatus()) || "259".equals(backInfo.getStatus())) {
			activity.captchaLayout.setVisibility(View.VISIBLE);
			activity.captchaView.setImageBitmap(BitmapUtil.getBitmapFromByte(StringTool.getFromBASE64(backInfo.getImageCode())));
		}

		LoginBackInfo info = (LoginBackInfo) obj[0];
		AppTool.tsMsg(activity.context, info.getMessage());
	}

}
