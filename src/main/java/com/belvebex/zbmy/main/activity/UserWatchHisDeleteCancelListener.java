/*
 * Negative button of the delete-one-record dialog; it does nothing, and the dialog closes on its
 * own.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UserWatchHisDeleteCancelListener implements DialogInterface.OnClickListener {

    final UserWatchHisItemLongClickListener owner;

    UserWatchHisDeleteCancelListener(UserWatchHisItemLongClickListener ownerR) {
        this.owner = ownerR;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
