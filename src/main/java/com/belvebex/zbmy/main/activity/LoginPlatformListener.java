/*
 * ShareSDK callback for a platform authorization on LoginActivity. On completion it reads the
 * platform's user id and, if present, stores it as both openId and userId. It then sets platform
 * to shareKeys[1] and starts thirdPartyLogin. Errors and cancels are ignored.
 */
package com.belvebex.zbmy.main.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.ObjTool;

import java.util.HashMap;

class LoginPlatformListener implements PlatformActionListener {

	private LoginActivity activity;

	LoginPlatformListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Platform platform, int arg1, Throwable arg2) {
	}

	@Override
	public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
		String openId = platform.getDb().getUserId();
		if (ObjTool.isNotNull(openId)) {
			activity.openId = openId;
			activity.platform = AppConstants.shareKeys[1];
			activity.userId = openId;
			activity.thirdPartyLogin();
		}
	}

	@Override
	public void onCancel(Platform platform, int arg1) {
	}
}
