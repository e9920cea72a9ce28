/*
 * Handles the result of deleting one address row. Both outcomes close the adapter's progress
 * dialog and show results[0] as a toast. On success it also removes the row at the captured
 * position and refreshes the list.
 */
package com.belvebex.zbmy.main.adapter;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class DeleteCallback implements NetCallBack {
	final UserAddressAdapter2 adapter;
	final int position;

	DeleteCallback(UserAddressAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onSuccess(Object... results) {
		adapter.hideProgress();
		// The position is the one captured when delete was tapped, and removal goes by index into
		// the shared list.
		adapter.addresses.remove(position);
		adapter.notifyDataSetChanged();
		AppTool.tlMsg(adapter.context, "" + results[0]);
	}

	@Override
	public void onError(Object... results) {
		adapter.hideProgress();
		AppTool.tlMsg(adapter.context, "" + results[0]);
	}

}
