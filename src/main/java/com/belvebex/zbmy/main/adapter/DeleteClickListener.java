/*
 * Ties one row's delete button to UserAddressAdapter2.deleteAddress, passing the row position and
 * the address uoid captured when getView bound the row.
 */
package com.belvebex.zbmy.main.adapter;

import android.view.View;

import com.belvebex.zbmy.main.model.UserAddress;

class DeleteClickListener implements View.OnClickListener {
	final UserAddressAdapter2 adapter;
	final UserAddress address;
	final int position;

	DeleteClickListener(UserAddressAdapter2 adapter, int position, UserAddress address) {
		this.adapter = adapter;
		this.position = position;
		this.address = address;
	}

	@Override
	public void onClick(View view) {
		adapter.deleteAddress(position, address.uoid);
	}

}
