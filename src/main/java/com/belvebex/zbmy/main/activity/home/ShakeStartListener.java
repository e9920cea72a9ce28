/*
 * Reacts to a detected shake. Nothing happens while a shake is busy, a sound is playing or the
 * session is not ready. Otherwise it asks the user to log in or pick a channel, or it clears the
 * prize text, sends the shake request and unregisters the detector so no further shakes are
 * reported.
 */
package com.belvebex.zbmy.main.activity.home;

import android.text.Html;

import com.belvebex.zbmy.main.activity.ShakeDetector;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.ObjTool;

class ShakeStartListener implements ShakeDetector.OnShakeListener {
    ShakeStartListener(ShakeFragment fragment) {
        this.fragment = fragment;
    }

    final ShakeFragment fragment;

    @Override
    public void onShake() {
        //prevent repeat shaking
        if (!fragment.shakeBusy && !fragment.soundPlaying && fragment.sessionReady) {
            if (!UserSession.isLoggedIn()) {
                fragment.showDialog(Html.fromHtml("亲，要登录才能玩哦！"), "确定");
            } else if (!ObjTool.isNotNull(fragment.channelId)) {
                fragment.showDialog(Html.fromHtml("亲，要选频道才能玩哦！"), "确定");
            } else {
                fragment.prizeText = "";
                fragment.sendShakeRequest();
                fragment.shakeDetector.unregister();
            }
        }
    }

}
