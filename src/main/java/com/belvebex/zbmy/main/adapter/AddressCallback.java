/*
 * Handles the outcome of UserAddressAdapter's default-address request: both paths dismiss its
 * progress dialog and pass objects[0] as text to AppTool.tlMsg, and only success redraws the list.
 */
package com.belvebex.zbmy.main.adapter;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class AddressCallback implements NetCallBack {
	final UserAddressAdapter adapter;
	AddressCallback(UserAddressAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onSuccess(Object... objects) {
		adapter.dismissProgress();
		adapter.notifyDataSetChanged();
		AppTool.tlMsg(adapter.context, "" + objects[0]);
	}

	@Override
	public void onError(Object... objects) {
		adapter.dismissProgress();
		AppTool.tlMsg(adapter.context, "" + objects[0]);
	}
}
