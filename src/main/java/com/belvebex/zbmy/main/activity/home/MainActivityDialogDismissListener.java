package com.belvebex.zbmy.main.activity.home;

import android.content.DialogInterface;

class MainActivityDialogDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivityDialogDismissListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    /**
     * Only closes the dialog. The button index and the activity are not used.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
