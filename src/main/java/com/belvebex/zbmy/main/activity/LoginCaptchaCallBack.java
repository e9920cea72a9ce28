/*
 * Refreshes the captcha on LoginActivity by Base64-decoding the first success argument, taken as a
 * string, into a bitmap for the captcha view; errors are toasted.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.BitmapUtil;
import com.ocean.util.StringTool;

class LoginCaptchaCallBack implements NetCallBack {

	private LoginActivity activity;

	LoginCaptchaCallBack(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... obj) {
		activity.captchaView.setImageBitmap(BitmapUtil.getBitmapFromByte(StringTool.getFromBASE64("" + obj[0])));
	}

	@Override
	public void onError(Object... obj) {
		AppTool.tlMsg(activity.context, "" + obj[0]);
	}

}
