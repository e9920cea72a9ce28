/*
 * Handles a channel-ranking reply for NXPHBActivity. Both paths dismiss the progress dialog;
 * success passes the first result to showChannels as a TvFmStruct, and an error toasts the first
 * result's text.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.TvFmStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class RankChannelCallBack implements NetCallBack {
	final NXPHBActivity activity;

	RankChannelCallBack(NXPHBActivity nxphbActivity) {
		this.activity = nxphbActivity;
	}

	@Override
	public void onSuccess(Object... results) {
		activity.dismissProgressDialog();
		activity.showChannels((TvFmStruct) results[0]);
	}

	@Override
	public void onError(Object... results) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, results[0] + "");
	}
}
