package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.model.ReturnInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/**
 * Network callback for the verification-code request made by IdentifyCodeClickListener. It reaches
 * the find-password activity through that listener. Success starts the resend countdown and shows
 * the server's message in a dialog. Failure shows the message in a dialog or a short toast,
 * depending on the status.
 */
class IdentifyCodeCallBack implements NetCallBack {
    final IdentifyCodeClickListener clickListener;

    IdentifyCodeCallBack(IdentifyCodeClickListener identifyCodeClickListener) {
        this.clickListener = identifyCodeClickListener;
    }

    @Override
    public void onSuccess(Object... results) {
        // The countdown starts before the results are checked, so it runs even when the server
        // returns no payload.
        clickListener.activity.startCountdown();
        clickListener.activity.dismissProgressDialog();
        if(ObjTool.isNotNull(results)){
            // The first result is taken to be a ReturnInfo; its message fills the tip dialog,
            // which has an empty title and a "知道了" button.
            ReturnInfo info = (ReturnInfo)results[0];
            clickListener.activity.showTipDialog(Html.fromHtml(""), info.getMessage(), "知道了");
        }
    }
    @Override
    public void onError(Object... results) {
        clickListener.activity.dismissProgressDialog();
        if(ObjTool.isNotNull(results)){
            ReturnInfo info = (ReturnInfo)results[0];
            // Status "2" gets the same dialog as success, and any other status only gets a toast.
            if ("2".equals(info.getStatus())) {
                clickListener.activity.showTipDialog(Html.fromHtml(""), info.getMessage(), "知道了");
            } else {
                AppTool.tlMsg(clickListener.activity.mContext, info.getMessage());
            }
        }
    }
}
