/*
 * Runs one countdown step per message from CountdownTask2: while countdown is at least 1 the shown
 * number is refreshed and decremented, and at 0 the timer is cancelled and the main screen is
 * entered. With countdown 3 the ticks show 3, 2, 1 and the fourth tick leaves.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler3 extends Handler {
    final WelcomeActivity activity;

    CountdownHandler3(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.countdown >= 1) {
            activity.countdownText.setText(activity.countdown + "");
            activity.countdown--;
        } else {
            activity.timer.cancel();
            activity.enterMain();
        }
    }
}
