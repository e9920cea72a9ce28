/*
 * Network callback that writes the first result parameter into the online count label, prefixed by
 * a caption. Errors are ignored and leave the label unchanged.
 */
package com.belvebex.zbmy.main.activity.radio;

import com.ocean.net.NetCallBack;

class OnlineCountCallBack2 implements NetCallBack {
    final AudioLivingBroadcastActivity activity;

    OnlineCountCallBack2(AudioLivingBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... params) {
        activity.onlineCountView.setText("在线人数:" + params[0]);
    }

    @Override
    public void onError(Object... params) {

    }
}
