/*
 * Network callback that ignores both success and error, so any request using it runs with no
 * visible feedback.
 */
package com.belvebex.zbmy.main.activity.home;

import com.ocean.net.NetCallBack;

class JRCDAFragmentEmptyCallBack implements NetCallBack {
    final JRCDAFragment fragment;

    JRCDAFragmentEmptyCallBack(JRCDAFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(Object... result) {
    }

    public void onSuccess(Object... result) {
    }
}
