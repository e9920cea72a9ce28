/*
 * Closes the channel list screen when the bound view is clicked.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final NXJPLMActivity activity;

    FinishClickListener(NXJPLMActivity nxjplmActivity) {
        this.activity = nxjplmActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
