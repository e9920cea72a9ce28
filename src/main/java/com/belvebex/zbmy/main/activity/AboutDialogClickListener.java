/*
 * Dialog click listener bound to an AboutActivity; its onClick does nothing with the dialog, the
 * button or the stored activity.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class AboutDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final AboutActivity activity;


    AboutDialogClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
