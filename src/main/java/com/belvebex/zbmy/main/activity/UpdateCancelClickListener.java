/*
 * Cancel on the update dialog: for a forced update (is_update "1" in the server reply) the app
 * exits through ExitApplication; otherwise startup carries on as if no update had been offered.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.app.ExitApplication;

/**
 * 升级对话框-取消按钮
 */
class UpdateCancelClickListener implements DialogInterface.OnClickListener {
    final WelcomeActivity activity;

    UpdateCancelClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (AppConstants.isForceUpdate) {
            ExitApplication.getInstance().exit();
        } else {
            activity.continueStartup();
        }
    }
}
