/*
 * Receives the weather query result. The progress dialog is dismissed first on both paths. A
 * non-null struct is shown. A null struct toasts a failure and closes the screen.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.WeatherStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class WeatherCallback implements NetCallBack {
	final WeatherActivity activity;

	WeatherCallback(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... obj) {
		activity.dismissProgressDialog();
		if (ObjTool.isNotNull(obj)) {
			WeatherStruct wStruct = (WeatherStruct) obj[0];
			if (ObjTool.isNotNull(wStruct)) {
				activity.showWeather(wStruct);
			} else {
				AppTool.tsMsg(activity.mContext, "查询失败");
				activity.finish();
			}
		}
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissProgressDialog();
		// The first error argument is toasted as text, and the screen stays open.
		AppTool.tsMsg(activity.mContext, obj[0] + "");
	}

}
