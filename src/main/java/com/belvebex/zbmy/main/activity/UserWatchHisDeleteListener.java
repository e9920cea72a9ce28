/*
 * Confirm button of the delete-one-record dialog. It deletes the history entry at the position
 * captured when the long press happened.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UserWatchHisDeleteListener implements DialogInterface.OnClickListener {

    final UserWatchHisItemLongClickListener owner;

    /**
     * The list index of the pressed row, fixed when the dialog was built.
     */
    final int position;

    UserWatchHisDeleteListener(UserWatchHisItemLongClickListener ownerR, int positionR) {
        this.owner = ownerR;
        this.position = positionR;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserWatchHisActivity.deleteWatch(this.owner.activity, this.position);
    }
}
