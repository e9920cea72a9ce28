/*
 * Routes clicks on the add-address screen: the submit view calls the activity's submit, and the
 * recipient area opens ActCityOne using the activity's context. Any other id does nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.area.ActCityOne;
import com.ocean.util.TranTool;

class AddAddressClickListener implements View.OnClickListener {

	final AddAddressActivity activity;

	AddAddressClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.submit_tv:
				activity.submit();
				break;
			case R.id.recipient_area:
				TranTool.toAct(activity.context, ActCityOne.class);
				break;
			default:
				break;
		}
	}
}
