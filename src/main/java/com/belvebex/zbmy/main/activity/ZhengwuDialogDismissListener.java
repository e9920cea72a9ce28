/*
 * Closes the AlertDialog handed to its constructor on any click of the view it is set on, with no
 * check of the view id.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.view.View;

class ZhengwuDialogDismissListener implements View.OnClickListener {
    final ZhengwuHomeAct activity;
    final AlertDialog dialog;

    ZhengwuDialogDismissListener(ZhengwuHomeAct activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
