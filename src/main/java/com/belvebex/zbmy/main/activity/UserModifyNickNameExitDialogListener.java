/*
 * Handles the nickname screen's exit confirmation dialog: the OK button closes the screen and the
 * cancel button only closes the dialog.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;

class UserModifyNickNameExitDialogListener implements SureSubmitDialog.MySWOnclickListener {

    final UserModifyNickNameActivity activity;

    UserModifyNickNameExitDialogListener(UserModifyNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                // The dialog is dismissed after finish is requested, so it is closed in either
                // branch and does not outlive the finishing screen.
                this.activity.finish();
                this.activity.exitDialog.dismiss();
                break;
            case R.id.button_cancle:
                this.activity.exitDialog.dismiss();
                break;
        }
    }
}
