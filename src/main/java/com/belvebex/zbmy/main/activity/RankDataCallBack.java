/*
 * Network callback that stores the ranking data on the activity, renders it, then refreshes the
 * views. Errors show a toast and still refresh the views.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.RankStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class RankDataCallBack implements NetCallBack {
	final NXPHBActivity activity;

	RankDataCallBack(NXPHBActivity nxphbActivity) {
		this.activity = nxphbActivity;
	}

	@Override
	public void onSuccess(Object... results) {
		activity.dismissProgressDialog();
		// The result is kept on the activity before showRank, so later code can read rankData
		// again.
		activity.rankData = (RankStruct) results[0];
		activity.showRank(activity.rankData);
		activity.updateViews();
	}
	@Override
	public void onError(Object... results) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, results[0].toString());
		// Refreshing on error too means the views are updated whether the load succeeds or not.
		activity.updateViews();
	}
}
