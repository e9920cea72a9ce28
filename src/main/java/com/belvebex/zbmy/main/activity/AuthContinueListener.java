package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;

/**
 * The left button of the continue dialogs asks again with "yes" (the code, or the certification
 * when submit is true); the result dialog (submit null) closes the screen.
 */
class AuthContinueListener implements PopupWindowListener {
	final AuthenticationPhoneActivity activity;
	final Boolean submit;

	AuthContinueListener(AuthenticationPhoneActivity activity, Boolean submit) {
		this.activity = activity;
		this.submit = submit;
	}

	@Override
	public void leftButListener(float x, float y, Object data) {
		if (submit == null) {
			activity.finish();
		} else if (submit) {
			activity.submitIdentifyingCode("yes");
		} else {
			activity.requestIdentifyingCode("yes");
		}
	}

	@Override
	public void rightButListener(float x, float y) {
	}

	@Override
	public void forkListener(float x, float y) {
	}
}
