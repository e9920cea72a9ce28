/*
 * Starts a shake request when the cooldown allows it. With a current channel and canShake set, it
 * runs ChannelInfoTask for that channel and clears canShake. Otherwise it shows a too-fast tip and
 * resets the round.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.task.ChannelInfoTask;
import com.belvebex.zbmy.main.util.share.UserSession;

class ShakeStartRunnable implements Runnable {

    @Override
    public void run() {
        // With no current channel nothing happens at all, not even a reset.
        if (this.activity.currentChannel != null) {
            if (this.activity.canShake) {
                new ChannelInfoTask(activity.new ShakeTaskListener()).execute(UserSession.getOpAuth(), this.activity.currentChannel.getFc_id());
                this.activity.canShake = false;
                // shaking is allowed again once message 3 arrives
                this.activity.handler.sendEmptyMessageDelayed(3, 8000);
            } else {
                this.activity.showTipDialog(Html.fromHtml("亲,摇得太快了,休息一下吧！"), "确定");
                this.activity.resetShake();
            }
        }

    }

    final NXShakeActivity activity;

    ShakeStartRunnable(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }
}
