/*
 * Negative button of the clear-history dialog; it does nothing, and the dialog closes on its own.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UserWatchHisCancelListener implements DialogInterface.OnClickListener {

    final UserWatchHisActivity activity;

    UserWatchHisCancelListener(UserWatchHisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
