/*
 * Handles the two buttons of the sure-submit dialog on NXPeopleActivity; both only dismiss the
 * dialog.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;

class SubmitDialogListener implements SureSubmitDialog.MySWOnclickListener {
    final NXPeopleActivity activity;

    SubmitDialogListener(NXPeopleActivity nxPeopleActivity) {
        this.activity = nxPeopleActivity;
    }

    @Override
    public void onClick(View v) {

        // Confirm and back do the same thing here, and other ids are ignored.
        switch (v.getId()) {
            case R.id.button_ok:// 确定
                activity.submitDialog.dismiss();
                break;

            case R.id.button_cancle:// 返回
                activity.submitDialog.dismiss();
                break;
        }
    }

}
