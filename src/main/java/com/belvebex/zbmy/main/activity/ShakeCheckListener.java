/*
 * Decides whether a detected shake may start a round on the shake screen. The shake is ignored
 * while a shake or a sound is in progress, or while the screen is inactive. A logged-out user or a
 * missing channel gets a tip dialog; otherwise the round starts and shake detection is
 * unregistered.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.ObjTool;

class ShakeCheckListener implements ShakeDetector.OnShakeListener {
    final NXShakeActivity activity;
    ShakeCheckListener(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override
    public void onShake() {
        if (!this.activity.isShaking && !this.activity.isSoundPlaying) {
            if (this.activity.isActive) {
                if (!UserSession.isLoggedIn()) {
                    this.activity.showTipDialog(Html.fromHtml("亲，要登录才能玩哦！"), "确定");

                } else if (!ObjTool.isNotNull(this.activity.channelId)) {
                    this.activity.showTipDialog(Html.fromHtml("亲，要选频道才能玩哦！"), "确定");
                } else {
                    // The previous prize text is cleared before the new round starts.
                    this.activity.prizeText = "";
                    this.activity.startShake();
                    this.activity.shakeDetector.unregister();

                }

            }
        }

    }
}
