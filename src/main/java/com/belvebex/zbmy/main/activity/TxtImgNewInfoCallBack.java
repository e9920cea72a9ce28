/*
 * Receives the page info for the new text-and-image screen, stores it on the owner as webInfo and
 * asks the owner to render it. Errors only hide the progress dialog and toast.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.WebInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class TxtImgNewInfoCallBack implements NetCallBack {

	final TxtImgNewActivity owner;

	TxtImgNewInfoCallBack(TxtImgNewActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onSuccess(Object... result) {
		owner.dismissProgressDialog();
		// When ObjTool.isNotNull rejects the result, nothing is stored or shown.
		if (!ObjTool.isNotNull(result))
			return;
		owner.webInfo = (WebInfo) result[0];
		owner.showWebInfo();
	}

	@Override
	public void onError(Object... errorResult) {
		owner.dismissProgressDialog();
		AppTool.tsMsg(owner.context, errorResult[0] + "");
	}
}
