/*
 * Each Timer tick posts the current countdown and then decrements it, so a start value of 3 sends
 * 3, 2, 1, 0.
 */
package com.belvebex.zbmy.main.activity;

import java.util.TimerTask;

class AuthCountdownTask extends TimerTask {
    final AuthenticationPhoneActivity activity;

    AuthCountdownTask(AuthenticationPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //计时器运行
        activity.handler.sendEmptyMessage(activity.countdown--);
    }
}
