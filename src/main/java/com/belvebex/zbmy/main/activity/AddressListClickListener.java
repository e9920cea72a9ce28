/*
 * Handles a click on the address list page by switching the header buttons with value 2 and then
 * rebinding the list through bindEditAdapter.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/** 
* listener - 切换头部按钮并刷新列表 
*/
class AddressListClickListener implements View.OnClickListener {
	final AddressListActivity activity;

	AddressListClickListener(AddressListActivity addresslistactivity) {
		super();
		activity = addresslistactivity;
	}

	@Override
	public void onClick(View v) {
		AddressListActivity.setHeaderButtons(activity, 2);
		activity.bindEditAdapter();
	}
}
