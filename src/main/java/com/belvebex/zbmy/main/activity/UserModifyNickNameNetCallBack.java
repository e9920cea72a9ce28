/*
 * Handles the result of the nickname change request. Both outcomes hide the loading indicator.
 * Success shows a confirmation, logs a button-click action with that label, clears the stored user
 * session and closes the screen with a result. Failure toasts the message.
 */
package com.belvebex.zbmy.main.activity;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class UserModifyNickNameNetCallBack implements NetCallBack {

    final UserModifyNickNameActivity activity;

    UserModifyNickNameNetCallBack(UserModifyNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... objs) {
        this.activity.dismissLoading();
        
        AppTool.tsMsg(this.activity.context, "修改用户名成功");
        this.activity.actionLog.setLabel("修改用户名成功");
        // The action log object is serialized to JSON and sent under the screen's page name with
        // the event type "btn_click".
        MATool.getInstance().sendActionLog(this.activity.context, this.activity.pageName, "btn_click", JSONArray.toJSONString(this.activity.actionLog));
        
        // The session is cleared before finishWithResult, so whatever handles the result sees no
        // cached user.
        UserSession.clearUser();
        this.activity.finishWithResult();
    }

    @Override
    public void onError(Object... objs) {
        this.activity.dismissLoading();
        AppTool.tsMsg(this.activity.context, "" + objs[0]);
    }
}
