/*
 * Starts a shake request on NXXCYShakeActivity when the cooldown allows it: it runs RoomJoinTask
 * with the op auth, actId and actType, then clears canShake. A shake during the cooldown shows a
 * too-fast tip and resets the round; unlike ShakeStartRunnable, no channel is checked.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.task.RoomJoinTask;
import com.belvebex.zbmy.main.util.share.UserSession;

class XCYShakeStartRunnable implements Runnable {
    final NXXCYShakeActivity activity;


    XCYShakeStartRunnable(NXXCYShakeActivity xcyShakeActivity) {
        this.activity = xcyShakeActivity;
    }

    @Override
	public void run() {
		if (this.activity.canShake) {
			new RoomJoinTask(activity.new ShakeTaskListener()).execute(UserSession.getOpAuth(),
					this.activity.actId, this.activity.actType);
			this.activity.canShake = false;
			// shaking is allowed again once message 3 arrives
			this.activity.handler.sendEmptyMessageDelayed(3, 8000);
		} else {
			this.activity.showTipDialog(Html.fromHtml("亲,摇得太快了,休息一下吧！"), "确定");
			this.activity.resetShake();
		}
	}
}
