/*
 * Any click on the view it is attached to opens the nickname screen's submit confirmation dialog.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class UserModifyNickNameClickListener implements View.OnClickListener {

    final UserModifyNickNameActivity activity;

    UserModifyNickNameClickListener(UserModifyNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showSubmitDialog();
    }
}
