/*
 * Handles the two buttons of the confirmation dialog on ZhengwuHomeAct: OK places a phone call to
 * activity.dialPhone, and cancel dismisses submitDialog.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;

class CallDialogClickListener implements SureSubmitDialog.MySWOnclickListener {
    final ZhengwuHomeAct activity;

    CallDialogClickListener(ZhengwuHomeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_ok:// 拨打电话
                // ACTION_CALL starts the call directly rather than opening the dialer, and needs
                // the CALL_PHONE permission.
                Intent intent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + activity.dialPhone));
                activity.startActivity(intent);
                break;
            case R.id.button_cancle:// 取消弹出框
                activity.submitDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
