package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

/**
 * Either button of a shake dialog closes it and lets the next shake count.
 */
class ShakeDialogClickListener implements DialogInterface.OnClickListener {
    final NXShakeActivity activity;

    ShakeDialogClickListener(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.resetShake();
    }
}
