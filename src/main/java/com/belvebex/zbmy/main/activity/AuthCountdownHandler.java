/*
 * Updates the verification-code countdown on the phone authentication screen from messages sent by
 * AuthCountdownTask, where msg.what carries the seconds left.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AuthCountdownHandler extends Handler {
    final AuthenticationPhoneActivity activity;

    AuthCountdownHandler(AuthenticationPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Zero ends the countdown: the timer is cancelled and the get-code button replaces the
        // countdown text.
        if (msg.what == 0) {
            activity.timer.cancel();
            activity.countdownText.setVisibility(View.GONE);
            activity.getCodeButton.setVisibility(View.VISIBLE);
        } else {
            activity.countdownText.setText(msg.what + "秒后重新获取");
        }
    }
}
