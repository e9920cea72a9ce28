/*
 * Network callback for the shake screen that ignores both outcomes; neither onError nor onSuccess
 * reads its arguments or touches the activity.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;

class ShakeEmptyCallback implements NetCallBack {

    final NXShakeActivity activity;

    @Override
    public void onError(Object... args) {

    }

    @Override
    public void onSuccess(Object... args) {
    }

    ShakeEmptyCallback(NXShakeActivity nXShakeActivity) {
        this.activity = nXShakeActivity;
    }
}
