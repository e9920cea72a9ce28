/*
 * Handles the SMS code request made from RegClickListener, reaching the registration screen
 * through holder.activity. Success shows the server message in a tip dialog and starts the resend
 * countdown; errors show the message as a dialog or a toast.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.model.ReturnInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class RegCodeCallback implements NetCallBack {
	final RegClickListener holder;
	RegCodeCallback(RegClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onSuccess(Object... t) {
		ReturnInfo info = (ReturnInfo) t[0];
		holder.activity.dismissProgressDialog();
		holder.activity.showTipDialog(Html.fromHtml(""), info.getMessage(), "知道了");
		// The countdown is started only here, so an error leaves it unstarted.
		holder.activity.startCountdown();
	}

	@Override
	public void onError(Object... t) {
		holder.activity.dismissProgressDialog();
		// If the results fail the non-null check, only the dialog is dismissed; otherwise status 2
		// gets a tip dialog and any other status a long toast.
		if (ObjTool.isNotNull(t)) {
			ReturnInfo info = (ReturnInfo) t[0];
			if ("2".equals(info.getStatus())) {
				holder.activity.showTipDialog(Html.fromHtml(""), info.getMessage(), "知道了");
			} else {
				AppTool.tlMsg(holder.activity.mContext, info.getMessage());
			}
		}
	}

}
