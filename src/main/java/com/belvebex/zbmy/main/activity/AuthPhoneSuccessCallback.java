/*
 * Handles the final phone authentication request. On success it shows a result dialog naming the
 * trimmed phone number and marks the session user's mobile as checked. On failure it shows the
 * server message, or a default text when there is none, and for status "3" it also opens a confirm
 * dialog.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.model.ReturnInfo;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class AuthPhoneSuccessCallback implements NetCallBack {
    final AuthenticationPhoneActivity activity;

    AuthPhoneSuccessCallback(AuthenticationPhoneActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess(Object... result) {
        activity.dismissLoading();
        activity.showResultDialog(Html.fromHtml("手机号认证成功"), "当前认证的手机号" + activity.phoneInput.getText().toString().trim(), "知道了");
        // The user is read, changed and written back so that the stored session user keeps the
        // checked flag "1".
        UserInfo user = UserSession.getCurrentUser();
        user.setMobile_checked("1");
        UserSession.setCurrentUser(user);
    }

    @Override
    public void onError(Object... error) {
        activity.dismissLoading();
        String errorMsg = "未知错误";
        if (ObjTool.isNotNull(error)) {
            ReturnInfo status = (ReturnInfo) error[0];
            if (ObjTool.isNotNull(status.getMessage())) {
                errorMsg = status.getMessage();
            }
            if ("3".equals(status.getStatus())) {
                activity.showConfirmDialog(Html.fromHtml(status.getMessage()), Html.fromHtml(""), "继续认证", "取消认证");
            }
        }
        // The toast appears for every failure, including after the status "3" dialog has been
        // opened.
        AppTool.tsMsg(activity.activityContext, errorMsg + "");
    }
}
