/*
 * Hands the NowCategoryTask result to CatConListActivity. Loading is hidden on both outcomes. The
 * first element of a non-empty result becomes the category and is shown, while the first element
 * of an error is shown as a toast.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class CatConListDataCallback implements NetCallBack {
	final CatConListActivity activity;

	CatConListDataCallback(CatConListActivity act) {
		this.activity = act;
	}

	@Override
	public void onSuccess(Object... result) {
		activity.dismissLoading();
		if (ObjTool.isNotNull(result)) {
			activity.category = (CategoryStruct) result[0];
			activity.showCategory();
		}
	}

	@Override
	public void onError(Object... error) {
		activity.dismissLoading();
		AppTool.tsMsg(activity, error[0] + "");
	}
}
