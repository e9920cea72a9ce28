/*
 * Handles the reply to a phone status check. Success hides the loading indicator and lets the
 * activity continue authentication. A failure that carries a ReturnInfo either asks the user
 * whether to continue or shows the server message.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.model.ReturnInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class AuthPhoneStatusCallback implements NetCallBack {
    final AuthenticationPhoneActivity activity;

    AuthPhoneStatusCallback(AuthenticationPhoneActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess(Object... result) {
        activity.dismissLoading();
        activity.continueAuthentication();
    }

    @Override
    public void onError(Object... error) {
        activity.dismissLoading();
        if (ObjTool.isNotNull(error)) {
            ReturnInfo status = (ReturnInfo) error[0];
            // Status "2" or "3" opens the continue dialog with the message rendered as HTML; any
            // other status only shows the message as a toast.
            if ("3".equals(status.getStatus()) || "2".equals(status.getStatus())) {
                activity.showContinueDialog(Html.fromHtml(status.getMessage()), Html.fromHtml(""), "继续认证", "取消认证");
            } else {
                AppTool.tlMsg(activity.activityContext, status.getMessage());
            }
        }
    }
}
