/*
 * Confirm button of the delete-one-Yue dialog. It removes the entry at the position captured when
 * the long press happened.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UserYueDeleteListener implements DialogInterface.OnClickListener {

    final UserYueItemLongClickListener owner;

    /**
     * The list index of the pressed row, fixed when the dialog was built.
     */
    final int position;

    UserYueDeleteListener(UserYueItemLongClickListener ownerR, int positionR) {
        this.owner = ownerR;
        this.position = positionR;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserYueActivity.deleteYue(this.owner.activity, this.position);
    }
}
