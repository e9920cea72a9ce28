package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * A tap on the captcha picture fetches a new one.
 */
class LoginCaptchaClickListener implements View.OnClickListener {

	private LoginActivity activity;

	LoginCaptchaClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshCaptcha();
	}
}
