/*
 * Timer task that posts empty message 1 to the activity's handler, so the refresh runs on the
 * handler's thread instead of the timer's.
 */
package com.belvebex.zbmy.main.activity.radio;

import java.util.TimerTask;

class LivingRefreshTask extends TimerTask {
    final AudioLivingBroadcastActivity activity;

    LivingRefreshTask(AudioLivingBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
