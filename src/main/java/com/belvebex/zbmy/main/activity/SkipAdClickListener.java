/*
 * Skip button on the welcome ad: it cancels the countdown timer to stop further ticks, then enters
 * the main screen.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 跳过广告界面的按钮监听
 */
class SkipAdClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    SkipAdClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.timer.cancel();
        activity.enterMain();
    }

}
