package com.belvebex.zbmy.main.activity.home;

import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;

/**
 * Only logs. Neither outcome is passed back to the fragment.
 */
class CSFragmentLogCallBack implements NetCallBack {
    final CSFragment fragment;

    CSFragmentLogCallBack(CSFragment paramCSFragment) {
        this.fragment = paramCSFragment;
    }

    public void onError(Object... paramVarArgs) {
        LogUtils.e("JPLM-------------pdCallBack------onError");
    }

    public void onSuccess(Object... paramVarArgs) {
        LogUtils.e("JPLMobj===" + paramVarArgs);
    }
}
