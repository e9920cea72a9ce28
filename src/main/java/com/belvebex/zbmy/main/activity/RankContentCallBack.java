/*
 * Network callback that stores the first item of the returned content list as the ranking screen's
 * recommended content, then refreshes the views. Errors show the first result as a toast.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class RankContentCallBack implements NetCallBack {
	final NXPHBActivity activity;
	RankContentCallBack(NXPHBActivity nxphbActivity) {
		this.activity = nxphbActivity;
	}

	@Override
	public void onSuccess(Object... results) {
		activity.dismissProgressDialog();
		if (ObjTool.isNotNull(results)) {
			ArrayList<ContentStruct> data = (ArrayList<ContentStruct>) results[0];
			if (ObjTool.isNotNull(data)) {
				// Only the first element is used; any others in the list are ignored.
				activity.recommendContent = data.get(0);
				activity.updateViews();
			}
		}
	}

	@Override
	public void onError(Object... results) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, results[0].toString());
	}
}
