/*
 * Back button of the exchange result screen: returns to NXCZGActivity with the activities above it
 * cleared, then logs a btn_click action after setting the label on the shared actionInfo.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.ocean.util.TranTool;

class ExchangeBackListener implements View.OnClickListener {

	private NXDHCGActivity activity;

	ExchangeBackListener(NXDHCGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TranTool.toActClearTop(activity.context, NXCZGActivity.class);
		activity.actionInfo.setLabel("羊掌柜");
		MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.actionInfo).toString());
	}

}
