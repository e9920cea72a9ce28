/*
 * Network callback for the shake fragment that does nothing on either success or error.
 */
package com.belvebex.zbmy.main.activity.home;

import com.ocean.net.NetCallBack;

class ShakeEmptyCallBack implements NetCallBack {
    ShakeEmptyCallBack(ShakeFragment fragment) {
        this.fragment = fragment;
    }

    final ShakeFragment fragment;

    @Override
    public void onSuccess(Object... params) {
    }

    @Override
    public void onError(Object... params) {
    }

}
