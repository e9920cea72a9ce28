/*
 * Confirm listener for unbinding Sina. The right button removes the account from owner.platform,
 * posts message 1 so the handler refreshes the Sina state, and logs a btn_click action. The other
 * callbacks do nothing.
 */
package com.belvebex.zbmy.main.activity;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;

class UserInfoSinaUnbindListener implements PopupWindowListener {

	final UserInfoActivity owner;

	UserInfoSinaUnbindListener(UserInfoActivity activity) {
		this.owner = activity;
	}

	@Override
	public void rightButListener(float x, float y) {
		owner.platform.removeAccount();
		owner.handler.sendEmptyMessage(1);
		owner.eventInfo.setLabel("新浪微博解绑");
		MATool.getInstance().sendActionLog(owner.context, owner.actionPageName, "btn_click", JSONArray.toJSONString(owner.eventInfo));
	}

	@Override
	public void leftButListener(float x, float y, Object obj) {

	}

	@Override
	public void forkListener(float x, float y) {

	}
}
