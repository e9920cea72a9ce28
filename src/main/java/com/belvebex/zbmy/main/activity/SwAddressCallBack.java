/*
 * Processes the address-list reply for NXDHSWActivity. Any non-empty list hides the empty layout,
 * shows the address layout, takes the first address marked checked as selectedAddress and
 * refreshes the shown address. An empty list does the reverse swap of layouts, and errors are
 * toasted after dismissing loading.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.model.UserAddress;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class SwAddressCallBack implements NetCallBack {

	private NXDHSWActivity activity;

	SwAddressCallBack(NXDHSWActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... obj) {
		activity.dismissLoading();
		if (ObjTool.isNotNull(obj)) {
			activity.addressList = (List<UserAddress>) obj[0];
			if (ObjTool.isNotNull(activity.addressList)) {
				activity.emptyLayout.setVisibility(View.GONE);
				activity.addressLayout.setVisibility(View.VISIBLE);
				// The loop stops at the first checked entry; with none checked, selectedAddress is
				// left unchanged.
				for (UserAddress address : activity.addressList) {
					if (address.checked) {
						activity.selectedAddress = address;
						break;
					}
				}
				activity.refreshAddress();
			} else {
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.addressLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissLoading();
		AppTool.tlMsg(activity.context, "" + obj[0]);
	}

}
