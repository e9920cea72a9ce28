/*
 * Handles the Tencent Weibo authorization result for the login screen. On completion, the
 * platform's stored user id, when present, becomes the screen's third-party identity and starts
 * the third-party login.
 */
package com.belvebex.zbmy.main.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.ObjTool;

import java.util.HashMap;

/**
 * Receives the Tencent Weibo authorization for the login screen; errors and cancels are ignored.
 */
class LoginTencentListener implements PlatformActionListener {

	private LoginActivity activity;

	LoginTencentListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// The id is read from the platform's local database after authorization. Without an id,
		// nothing is set and no login starts.
		String openId = platform.getDb().getUserId();
		if (ObjTool.isNotNull(openId)) {
			// The same id fills both openId and userId, and all three fields are set before
			// thirdPartyLogin is called.
			activity.openId = openId;
			activity.platform = AppConstants.shareKeys[2];
			activity.userId = openId;
			activity.thirdPartyLogin();
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}
}
