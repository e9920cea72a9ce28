/*
 * Handles the auth request for the in-app page. On success, buildAuthUrl joins the first result
 * with the current url and the page loads the result. An empty result or an error toasts and
 * finishes the activity.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class WebAuthCallback implements NetCallBack {
	final WebInnerOpenActivity activity;

	WebAuthCallback(WebInnerOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... obj) {
		activity.dismissProgressDialog();
		if (ObjTool.isNotNull(obj)) {
			activity.webView.loadUrl(activity.buildAuthUrl(activity.url, obj[0]+""));
		}else {
			AppTool.tsMsg(activity.mContext, "获取认证信息为空");
			activity.finish();
		}
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, obj[0]+"");
		activity.finish();
	}

}
