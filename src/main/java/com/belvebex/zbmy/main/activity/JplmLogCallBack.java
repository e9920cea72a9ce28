/*
 * Callback that only writes log lines, for success and for error, and does not touch the activity
 * it holds.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;

class JplmLogCallBack implements NetCallBack {
    final NXJPLMActivity activity;

    JplmLogCallBack(NXJPLMActivity nxjplmActivity) {
        this.activity = nxjplmActivity;
    }

    @Override
    public void onSuccess(Object... results) {
        // The varargs array is concatenated directly into the log string.
        LogUtils.e("JPLMobj===" + results);
    }
    @Override
    public void onError(Object... results) {
        LogUtils.e("JPLM-------------pdCallBack------onError");
    }
}
