/*
 * Negative button of the clear-all Yue dialog; it does nothing, and the dialog closes on its own.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UserYueCancelListener implements DialogInterface.OnClickListener {

    final UserYueActivity activity;

    UserYueCancelListener(UserYueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
