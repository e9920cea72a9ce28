/*
 * Network callback that only writes to the log. An error logs a fixed message. Success logs the
 * varargs array itself, so the log shows the array reference rather than its contents.
 */
package com.belvebex.zbmy.main.activity.home;

import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;

class CSFragmentLogCallBack implements NetCallBack {
    final CSFragment fragment;

    CSFragmentLogCallBack(CSFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(Object... result) {
        LogUtils.e("JPLM-------------pdCallBack------onError");
    }

    public void onSuccess(Object... result) {
        LogUtils.e("JPLMobj===" + result);
    }
}
