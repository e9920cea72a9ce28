/*
 * Timer tick for the welcome ad countdown: it posts an empty message to the activity's handler, so
 * the countdown step runs on the handler's thread instead of the Timer thread.
 */
package com.belvebex.zbmy.main.activity;

import java.util.TimerTask;

class CountdownTask2 extends TimerTask {
    final AdImageLoadingListener owner;

    CountdownTask2(AdImageLoadingListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        //计时器运行
        owner.activity.handler.sendEmptyMessage(0);
    }
}
