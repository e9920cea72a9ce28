/*
 * Handles the result of a password change request for NXUserModifyPwdActivity, dismissing the
 * progress dialog first in both cases. On error it passes the first argument as text to
 * AppTool.tsMsg. On success it logs the action, clears the stored user and finishes the screen, so
 * the user has to log in again.
 */
package com.belvebex.zbmy.main.activity;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class ModifyPwdCallback implements NetCallBack {
    final NXUserModifyPwdActivity activity;

    @Override
    public void onError(Object... args) {
        activity.dismissProgressDialog();
        AppTool.tsMsg(activity.context, args[0] + "");
    }

    @Override
    public void onSuccess(Object... args) {
        activity.dismissProgressDialog();
        AppTool.tsMsg(activity.context, "修改密码成功,请重新登录");
        activity.clickEvent.setLabel("修改密码");
        MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());

        UserSession.clearUser();
        activity.finish();
    }

    ModifyPwdCallback(NXUserModifyPwdActivity nXUserModifyPwdActivity) {
        this.activity = nXUserModifyPwdActivity;
    }
}
