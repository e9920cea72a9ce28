/*
 * Decides whether a shake may start a round on NXXCYShakeActivity. The shake is ignored while a
 * shake or sound is running or while the screen is inactive. A logged-out user gets a login tip;
 * otherwise the round starts and shake detection is unregistered. Unlike ShakeCheckListener, no
 * channel is required.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.util.share.UserSession;

class XCYShakeCheckListener implements ShakeDetector.OnShakeListener {
    final NXXCYShakeActivity activity;


    XCYShakeCheckListener(NXXCYShakeActivity xcyShakeActivity) {
        this.activity = xcyShakeActivity;
    }

    @Override
    public void onShake() {
        if (!this.activity.isShaking && !this.activity.isSoundPlaying) {
            if (this.activity.isActive) {
                if (!UserSession.isLoggedIn()) {
                    this.activity.showTipDialog(Html.fromHtml("亲，要登录才能玩哦！"), "确定");

                } else {
                    this.activity.startShake();
                    this.activity.shakeDetector.unregister();
                }

            }
        }

    }
}
