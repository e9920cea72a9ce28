/*
 * Shows related articles in TxtImgActivity when the request returns data. Errors are ignored, so
 * the related section stays as it was.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class TxtImgRelationCallback implements NetCallBack {

	final TxtImgActivity activity;

	TxtImgRelationCallback(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... objects) {
		if (ObjTool.isNotNull(objects)) {
			ArrayList list = (ArrayList) objects[0];
			TxtImgActivity.showRelations(activity, list);
		}
	}

	@Override
	public void onError(Object... objects) {

	}
}
