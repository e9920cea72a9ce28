package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

/**
 * Declining to pay for the shakes leaves the room.
 */
class XCYPayCancelListener implements DialogInterface.OnClickListener {
    final NXXCYShakeActivity activity;

    XCYPayCancelListener(NXXCYShakeActivity xcyShakeActivity) {
        this.activity = xcyShakeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
