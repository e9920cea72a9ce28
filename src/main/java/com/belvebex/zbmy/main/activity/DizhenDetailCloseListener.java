/*
 * Closes the detail activity on any click of the view it is attached to.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class DizhenDetailCloseListener implements View.OnClickListener {
    final DizhenDetailAct activity;

    DizhenDetailCloseListener(DizhenDetailAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
