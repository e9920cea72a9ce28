/*
 * Dialog button handler that only closes the dialog, whichever button was pressed.
 */
package com.belvebex.zbmy.main.activity.home;

import android.content.DialogInterface;

class MainActivityDialogDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivityDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
