package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

/**
 * The tip dialog's button closes it and lets the next shake count.
 */
class XCYShakeDialogListener implements DialogInterface.OnClickListener {
    final NXXCYShakeActivity activity;

    XCYShakeDialogListener(NXXCYShakeActivity xcyShakeActivity) {
        this.activity = xcyShakeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.resetShake();
    }
}
