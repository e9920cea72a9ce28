/*
 * Any click on the attached view opens the dialog that asks whether to clear all Yue entries.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class UserYueClickListener implements View.OnClickListener {

    final UserYueActivity activity;

    UserYueClickListener(UserYueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showClearDialog();
    }
}
