package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.BaiDuPointInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

import java.util.List;

/**
 * The places of the map search, shown as markers; an error shows its message.
 */
class NXLocationPointsCallBack implements NetCallBack {
	final NXLocationOverlayActivity activity;

	NXLocationPointsCallBack(NXLocationOverlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... params) {
		activity.hideLoading();
		activity.showPoints((List<BaiDuPointInfo>) params[0]);
	}

	@Override
	public void onError(Object... params) {
		activity.hideLoading();
		AppTool.tsMsg(activity.mContext, params[0] + "");
	}
}
