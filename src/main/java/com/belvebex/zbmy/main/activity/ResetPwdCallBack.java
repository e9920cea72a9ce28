/*
 * Network callback for the password change. On success it shows a re-login message, clears the
 * stored user, closes the screen and logs the action. On error it shows the server message taken
 * from a ReturnInfo result.
 */
package com.belvebex.zbmy.main.activity;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.model.ReturnInfo;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class ResetPwdCallBack implements NetCallBack {
    final NXFindPwdActivity activity;

    ResetPwdCallBack(NXFindPwdActivity nxFindPwdActivity) {
        this.activity = nxFindPwdActivity;
    }

    @Override
    public void onSuccess(Object... results) {
        activity.dismissProgressDialog();
        AppTool.tsMsg(activity.mContext, "修改密码成功,请重新登录");
        // Clearing the session forces a fresh login with the new password.
        UserSession.clearUser();
        activity.finish();

        // The action log runs after finish, using the activity's context and its shared
        // clickEvent.
        activity.clickEvent.setLabel("改密码");
        MATool.getInstance().sendActionLog(activity.mContext, activity.mLabel, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());

    }
    @Override
    public void onError(Object... results) {
        activity.dismissProgressDialog();
        // The first result is cast to ReturnInfo with no null check.
        ReturnInfo info = (ReturnInfo)results[0];
        AppTool.tsMsg(activity.mContext, info.getMessage());
    }
}
