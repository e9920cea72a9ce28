/*
 * Handles the exchange-record request for NXUserAwardActivity: both outcomes hide the loading
 * view, success passes the first result as a list of ExChangeRecord to showRecords, and error
 * toasts the first value as text.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ExChangeRecord;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

import java.util.List;

class ExchangeRecordCallBack implements NetCallBack {
	final NXUserAwardActivity activity;

	ExchangeRecordCallBack(NXUserAwardActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... obj) {
		activity.dismissLoading();
		activity.showRecords((List<ExChangeRecord>) obj[0]);
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, "" + obj[0]);
	}
}
