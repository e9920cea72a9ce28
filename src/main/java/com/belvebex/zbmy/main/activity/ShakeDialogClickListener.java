package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;

/**
 * Either button of a shake dialog, or of the prize box (which closes itself), closes it and lets
 * the next shake count.
 */
class ShakeDialogClickListener implements DialogInterface.OnClickListener, PopupWindowListener {
    final NXShakeActivity activity;

    ShakeDialogClickListener(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.resetShake();
    }

    @Override
    public void leftButListener(float x, float y, Object data) {
        activity.resetShake();
    }

    @Override
    public void rightButListener(float x, float y) {
        activity.resetShake();
    }

    @Override
    public void forkListener(float x, float y) {
        activity.resetShake();
    }
}
