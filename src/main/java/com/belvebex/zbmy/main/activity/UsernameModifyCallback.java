/*
 * Handles the username change request, dismissing the progress dialog first in both cases. An
 * error shows its first argument when there is one. Success shows a confirmation, clears the
 * stored user and finishes the screen, so the user logs in again.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class UsernameModifyCallback implements NetCallBack {
    final NXUsernameModifyActivity activity;

    @Override
    public void onError(Object... args) {
        this.activity.dismissProgressDialog();
        if (args != null) {
            if (args[0] != null) {
                AppTool.tsMsg(activity.context, (String) args[0]);
            }
        }
    }

    @Override
    public void onSuccess(Object... args) {
        this.activity.dismissProgressDialog();
        AppTool.tsMsg(activity.context, "恭喜你,用户名修改成功,请重新登录");
        UserSession.clearUser();
        activity.finish();
    }

    UsernameModifyCallback(NXUsernameModifyActivity usernameModifyActivity) {
        this.activity = usernameModifyActivity;
    }
}
