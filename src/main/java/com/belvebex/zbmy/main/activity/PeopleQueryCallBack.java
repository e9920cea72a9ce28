/*
 * Network callback for the people query screen. On success it stores the returned account under
 * the activity's store key. A non-zero count then opens the result screen and closes the query
 * screen; a zero count shows the server message. Errors show the first result as a toast.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.main.model.BmResultStruct;
import com.belvebex.zbmy.main.util.prefs.BmStore;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

class PeopleQueryCallBack implements NetCallBack {
	final NXPeopleQueryActivity activity;

	PeopleQueryCallBack(NXPeopleQueryActivity nxPeopleQueryActivity) {
		this.activity = nxPeopleQueryActivity;
	}

	@Override
	public void onSuccess(Object... results) {
		activity.dismissProgressDialog();
		// If the results array itself is null, only the progress dialog is closed and no message
		// is shown.
		if (ObjTool.isNotNull(results)) {
			BmResultStruct result = (BmResultStruct) results[0];
			if (ObjTool.isNotNull(result)) {
				// The account is saved before the count is checked, so it is kept even when the
				// query found nothing.
				BmStore.put(activity.storeKey, result.account);
				// A count of zero is treated as no match, e.g. num=0 shows result.message and the
				// query screen stays open.
				if (result.num != 0) {
					Bundle data = new Bundle();
					data.putSerializable("data", result);
					// The whole result goes to the result screen as a Serializable under "data".
					TranTool.toAct(activity.mContext, NXPeopleResultActivity.class, data);
					activity.finish();
				} else {
					AppTool.tsMsg(activity.mContext, "" + result.message);
				}
			} else {
				AppTool.tsMsg(activity.mContext, "查询失败");
			}
		}
	}

	@Override
	public void onError(Object... results) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, "" + results[0]);
	}
}
