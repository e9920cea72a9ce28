/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the stored activity is
 * never used.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UsernameModifyDismissListener implements android.content.DialogInterface.OnClickListener {
    final NXUsernameModifyActivity activity;


    UsernameModifyDismissListener(NXUsernameModifyActivity usernameModifyActivity) {
        this.activity = usernameModifyActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
