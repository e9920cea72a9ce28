/*
 * Receives the banner request result for NXCZGActivity and goes on to load the current tab's
 * content list whether the request succeeds or fails.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class CzgDataCallBack implements NetCallBack {

	private NXCZGActivity activity;

	CzgDataCallBack(NXCZGActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... obj) {
		// loadList is called here before bannerList is assigned below.
		activity.loadList(activity.contentUrl, activity.tabType);
		if (ObjTool.isNotNull(obj)) {
			activity.bannerList = (ArrayList) obj[0];
		}
	}

	@Override
	public void onError(Object... obj) {
		AppTool.tsMsg(activity.context, "" + obj[0]);
		activity.loadList(activity.contentUrl, activity.tabType);
	}

}
