/*
 * Sends one shake request for the selected channel, limited by canShake. A sent request clears
 * canShake and posts message 3 after 8000 ms, which sets it again. A shake in between shows a
 * slow-down dialog and resets the shake. Nothing happens when no channel is selected.
 */
package com.belvebex.zbmy.main.activity.home;

import android.text.Html;

import com.belvebex.zbmy.main.task.ChannelInfoTask;
import com.belvebex.zbmy.main.util.share.UserSession;

class ShakeRunnable implements Runnable {

    ShakeRunnable(ShakeFragment fragment) {
        this.fragment = fragment;
    }

    final ShakeFragment fragment;

    @Override
    public void run() {
        if (fragment.selectedChannel != null) {
            if (fragment.canShake) {
                ChannelInfoTask task = new ChannelInfoTask(fragment.new ShakeInfoCallBack());
                // Sends the session's op auth value and the channel id; the reply goes to the
                // fragment's ShakeInfoCallBack.
                task.execute(UserSession.getOpAuth(), fragment.selectedChannel.getFc_id());
                fragment.canShake = false;
                fragment.handler.sendEmptyMessageDelayed(3, 8000);
            } else {
                fragment.showDialog(Html.fromHtml("亲,摇得太快了,休息一下吧！"), "确定");
                fragment.resetShake();
            }
        }
    }

}
