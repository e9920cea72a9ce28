/*
 * Forwards every click on the views it is attached to to the activity's handleClick(), whatever
 * view was clicked.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class BaseActivityClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityClickListener(BaseActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick();
    }
}
