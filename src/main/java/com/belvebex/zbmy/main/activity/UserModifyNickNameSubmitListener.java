/*
 * Handles the nickname screen's submit confirmation dialog. OK shows the loading indicator and
 * starts a RegisterTask with the session's op auth, the entered nickname and the description. The
 * task reports to the activity's listener. Cancel only closes the dialog.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.task.RegisterTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;

class UserModifyNickNameSubmitListener implements SureSubmitDialog.MySWOnclickListener {

    final UserModifyNickNameActivity activity;

    UserModifyNickNameSubmitListener(UserModifyNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                this.activity.showLoading();
                // The task is started before the dialog is dismissed, and loading was shown first,
                // so the indicator is up before any result arrives.
                new RegisterTask(this.activity.listener).execute(UserSession.getOpAuth(), this.activity.nickName, this.activity.description);
                this.activity.submitDialog.dismiss();
                break;
            case R.id.button_cancle:
                this.activity.submitDialog.dismiss();
                break;
        }
    }
}
