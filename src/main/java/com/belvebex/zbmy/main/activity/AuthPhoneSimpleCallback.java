/*
 * Network callback for the phone authentication screen; it hides the loading indicator on either
 * outcome and, on failure, toasts the first error value or a default unknown-error text.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class AuthPhoneSimpleCallback implements NetCallBack {
    final AuthenticationPhoneActivity activity;

    AuthPhoneSimpleCallback(AuthenticationPhoneActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess(Object... result) {
        activity.dismissLoading();
    }

    @Override
    public void onError(Object... error) {
        activity.dismissLoading();
        String errorMsg = "未知错误";
        if (ObjTool.isNotNull(error)) {
            // Adding an empty string turns any first value, including null, into text for the
            // toast.
            errorMsg = error[0] + "";
        }
        AppTool.tsMsg(activity.activityContext, errorMsg + "");
    }
}
