/*
 * Hands the announcement result to GgInfoActivity, hiding the loading view first in both outcomes.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.model.Notice;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

class GgInfoCallBack implements NetCallBack {
	final GgInfoActivity activity;

	GgInfoCallBack(GgInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object... result) {
		activity.dismissLoading();
		// A missing or null first result becomes an empty list, so showNotices gets a list and
		// shows the empty view.
		activity.showNotices(ObjTool.isNotNull(result) && result[0] != null ? (List<Notice>) result[0] : new ArrayList<Notice>());
	}

	@Override
	public void onError(Object... error) {
		activity.dismissLoading();
		// On error the empty view is shown directly, as showNotices is not called.
		activity.emptyView.setVisibility(View.VISIBLE);
		AppTool.tsMsg(activity.context, error[0] + "");
	}
}
