package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.ocean.util.TranTool;

/**
 * The nickname row of the profile opens the nickname screen.
 */
class UserInfoNickNameListener implements View.OnClickListener {

	final UserInfoActivity owner;

	UserInfoNickNameListener(UserInfoActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		TranTool.toAct(owner.context, UserModifyNickNameActivity.class);
	}
}
