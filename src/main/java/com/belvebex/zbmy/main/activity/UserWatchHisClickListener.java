/*
 * Any click on the attached view opens the dialog that asks whether to clear all watch history.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class UserWatchHisClickListener implements View.OnClickListener {

    final UserWatchHisActivity activity;

    UserWatchHisClickListener(UserWatchHisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showClearDialog();
    }
}
