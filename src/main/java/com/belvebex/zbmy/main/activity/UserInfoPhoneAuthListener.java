/*
 * Popup listener for the verified-phone popup. The left button opens AuthenticationPhoneActivity
 * to change the number, and the other two callbacks do nothing.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.ocean.util.TranTool;

class UserInfoPhoneAuthListener implements PopupWindowListener {

	final UserInfoActivity owner;

	UserInfoPhoneAuthListener(UserInfoActivity activity) {
		this.owner = activity;
	}

	@Override
	public void rightButListener(float x, float y) {

	}

	@Override
	public void leftButListener(float x, float y, Object obj) {
		TranTool.toAct(owner.context, AuthenticationPhoneActivity.class);
	}

	@Override
	public void forkListener(float x, float y) {

	}
}
