/*
 * Touching an address row's checkbox moves the checked flag from the first checked entry in the
 * adapter's list to this row's address, then calls setDefaultAddress with that address's uoid.
 */
package com.belvebex.zbmy.main.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.belvebex.zbmy.main.model.UserAddress;

class AddressCheckListener implements View.OnTouchListener {
	final UserAddress address;
	final UserAddressAdapter adapter;

	AddressCheckListener(UserAddressAdapter adapter, UserAddress address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		for (int i = 0; i < adapter.addresses.size(); i++) {
			if (adapter.addresses.get(i).checked) {
				adapter.addresses.get(i).checked = false;
				// Stops at the first checked entry it finds.
				break;
			}
		}
		address.checked = true;
		adapter.setDefaultAddress(address.uoid);
		// Returning false leaves the touch unconsumed, so the checkbox still gets its normal touch
		// handling.
		return false;
	}
}
