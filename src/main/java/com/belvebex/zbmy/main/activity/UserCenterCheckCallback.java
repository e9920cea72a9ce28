/*
 * Fills the user center's sign-in area from a check request. On success it keeps the
 * RegistrationCheckResult on the activity, shows its lianxu value highlighted in red in daysText,
 * and puts its message in messageText. On error it passes the first argument as text to
 * AppTool.tsMsg.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.model.RegistrationCheckResult;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class UserCenterCheckCallback implements NetCallBack {

    final NXUserCenterActivity activity;

    @Override
    public void onError(Object... args) {
        AppTool.tsMsg(activity.context, args[0] + "");
    }

    @Override
    public void onSuccess(Object... args) {
        // A null first argument leaves both labels and checkResult untouched.
        if (ObjTool.isNotNull(args[0])) {
            activity.checkResult = (RegistrationCheckResult) args[0];
            activity.daysText.setText(Html.fromHtml("已领取"
                    + "<font color=\"#e22d1e\">" + activity.checkResult.lianxu
                    + "</font>天"));
            activity.messageText.setText(activity.checkResult.message);
        }
    }

    UserCenterCheckCallback(NXUserCenterActivity nXUserCenterActivity) {
        this.activity = nXUserCenterActivity;
    }
}
