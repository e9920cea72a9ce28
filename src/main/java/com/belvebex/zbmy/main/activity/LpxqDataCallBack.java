/*
 * Answers the gift-detail request of NXLPXQActivity. The loading view is hidden first in both
 * outcomes. Then the first commodity of the result list is shown, or a toast says the gift does
 * not exist.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.Commodity;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class LpxqDataCallBack implements NetCallBack {
	private NXLPXQActivity activity;

	LpxqDataCallBack(NXLPXQActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... obj) {
		activity.dismissLoading();
		if (ObjTool.isNotNull(obj) && ObjTool.isNotNull(obj[0])) {
			activity.showCommodity(((List<Commodity>) obj[0]).get(0));
		} else {
			AppTool.tsMsg(activity.context, "该礼品不存在");
		}
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissLoading();
		// The empty-string prefix turns the first error argument into text.
		AppTool.tsMsg(activity.context, "" + obj[0]);
	}
}
