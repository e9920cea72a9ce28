/*
 * Negative button of the delete-one-Yue dialog; it does nothing, and the dialog closes on its own.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UserYueDeleteCancelListener implements DialogInterface.OnClickListener {

    final UserYueItemLongClickListener owner;

    UserYueDeleteCancelListener(UserYueItemLongClickListener ownerR) {
        this.owner = ownerR;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
