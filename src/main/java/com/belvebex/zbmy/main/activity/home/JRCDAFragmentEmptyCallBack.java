package com.belvebex.zbmy.main.activity.home;

import com.ocean.net.NetCallBack;

/**
 * Both outcomes are ignored, so the request gives the fragment no feedback.
 */
class JRCDAFragmentEmptyCallBack implements NetCallBack {
    final JRCDAFragment fragment;

    JRCDAFragmentEmptyCallBack(JRCDAFragment paramJRCDAFragment) {
        this.fragment = paramJRCDAFragment;
    }

    public void onError(Object... paramVarArgs) {
    }

    public void onSuccess(Object... paramVarArgs) {
    }
}
