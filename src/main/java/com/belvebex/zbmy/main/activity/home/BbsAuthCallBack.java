/*
 * Handles the reply to an authorization request for the forum page. On success it reloads the
 * fragment's web view at the current URL, rebuilt with the returned value; otherwise it shows a
 * toast. The loading indicator is hidden in both cases.
 */
package com.belvebex.zbmy.main.activity.home;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class BbsAuthCallBack implements NetCallBack {
    BbsAuthCallBack(BbsFragment fragment) {
        this.fragment = fragment;
    }

    final BbsFragment fragment;

    @Override
    public void onSuccess(Object... params) {
        fragment.hideLoading();
        if (ObjTool.isNotNull(params)) {
            // Only the first result value is used, and it is turned into a string by
            // concatenation, so a non-String value is also accepted.
            fragment.webView.loadUrl(fragment.buildAuthUrl(fragment.currentUrl, "" + params[0]));
        } else {
            AppTool.tsMsg(fragment.context, "获取认证信息为空");
        }
    }

    @Override
    public void onError(Object... params) {
        fragment.hideLoading();
        AppTool.tsMsg(fragment.context, "" + params[0]);
    }
}
