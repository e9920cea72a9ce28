/*
 * Handles the network reply for saving an address. Both outcomes hide the loading indicator and
 * toast the first result value, and only success closes the owning screen.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class AddAddressCallBack implements NetCallBack {

	final AddAddressActivity owner;

	AddAddressCallBack(AddAddressActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onSuccess(Object... result) {
		owner.dismissLoading();
		AppTool.tlMsg(owner.context, result[0] + "");
		owner.finish();
	}

	@Override
	public void onError(Object... errorResult) {
		owner.dismissLoading();
		AppTool.tlMsg(owner.context, errorResult[0] + "");
	}
}
