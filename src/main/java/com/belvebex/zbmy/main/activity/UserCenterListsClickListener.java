package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.util.TranTool;

/**
 * The user center's rows of what the device itself keeps: the watch history and the appointments.
 */
class UserCenterListsClickListener implements View.OnClickListener {
	final NXUserCenterActivity activity;

	UserCenterListsClickListener(NXUserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TranTool.toAct(activity.context, v.getId() == R.id.watch_his_ll ? UserWatchHisActivity.class : UserYueActivity.class);
	}
}
