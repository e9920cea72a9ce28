/*
 * Handles the play-bill request for LivePlayBillListActivity. A non-empty result is stored in
 * billList and shown. A missing or empty result sets the wjmd drawable as the empty view's
 * background. On error the hosting activity is finished and the message is toasted.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class LivePlayBillCallBack implements NetCallBack {

	private LivePlayBillListActivity activity;

	LivePlayBillCallBack(LivePlayBillListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... obj) {
		activity.dismissLoading();
		if (ObjTool.isNotNull(obj)) {
			activity.billList = (ArrayList) obj[0];
			if (ObjTool.isNotNull(activity.billList)) {
				activity.showBillList();
			} else {
				activity.emptyView.setBackgroundResource(R.drawable.wjmd);
			}
		} else {
			activity.emptyView.setBackgroundResource(R.drawable.wjmd);
		}
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissLoading();
		((Activity) activity.context).finish();
		AppTool.tsMsg(activity.context, obj[0] + "");
	}

}
