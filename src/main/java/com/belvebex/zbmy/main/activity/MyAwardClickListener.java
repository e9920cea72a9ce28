/*
 * Opens the user's award list from NXCZGActivity only when AppNavigator.checkLoggedIn passes, then
 * logs a btn_click action after setting the label on the shared actionInfo.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.ocean.util.TranTool;

class MyAwardClickListener implements View.OnClickListener {

	private NXCZGActivity activity;

	MyAwardClickListener(NXCZGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When this check fails, neither navigation nor logging happens.
		if (AppNavigator.checkLoggedIn(activity.context)) {
			TranTool.toAct(activity.context, NXUserAwardActivity.class);
			activity.actionInfo.setLabel("我的奖品");
			MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.actionInfo).toString());
		}
	}

}
