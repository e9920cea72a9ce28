/*
 * Routes clicks on the login screen by view id: submit, back, password recovery, registration, the
 * two third-party logins and switching login mode. Opening the recovery or registration screen
 * also logs a btn_click action after setting the label on the shared actionInfo.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.TranTool;

class LoginClickListener implements View.OnClickListener {
	private LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.login_submit_tv) {
			activity.submit();
		} else if (v.getId() == R.id.headLeft) {
			activity.finish();
		} else if (v.getId() == R.id.forget_pwd_tv) {
			TranTool.toAct(activity.context, NXFindPwdActivity.class);
			activity.actionInfo.setLabel("忘记密码");
			MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.actionInfo).toString());
		} else if (v.getId() == R.id.registration) {
			TranTool.toAct(activity.context, RegActivity.class);
			activity.actionInfo.setLabel("注册");
			MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.actionInfo).toString());
		} else if (v.getId() == R.id.sina_wb_iv) {
			// Any logged-in user is cleared before a third-party login starts, so that flow begins
			// with no current user.
			if (UserSession.isLoggedIn()) {
				UserSession.clearUser();
			}
			activity.loginSina();
		} else if (v.getId() == R.id.tx_wb_iv) {
			if (UserSession.isLoggedIn()) {
				UserSession.clearUser();
			}
			activity.loginTencent();
		} else if (v.getId() == R.id.headLeft) {
			activity.onBack();
		} else if (v.getId() == R.id.change_other) {
			activity.changeOtherLogin();
		}
	}

}
