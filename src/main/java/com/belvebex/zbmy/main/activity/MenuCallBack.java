/*
 * Network callback for the menu request on the welcome screen; a successful reply is not used
 * here, and a failure only writes a log line.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;

/**
 * 获取菜单回调
 */
class MenuCallBack implements NetCallBack {
    final WelcomeActivity activity;

    MenuCallBack(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... objects) {

    }

    @Override
    public void onError(Object... objects) {
        LogUtils.e("获取菜单失败");
    }
}
