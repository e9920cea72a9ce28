/*
 * Click handler for the address list: it calls setHeaderButtons on the activity with 1, then
 * reloads the addresses.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class AddressListClickListener2 implements View.OnClickListener{
	final AddressListActivity activity;

	AddressListClickListener2(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// refresh
		AddressListActivity.setHeaderButtons(activity, 1);
		activity.loadAddresses();
	}

}
