/*
 * Sends a click on dh_submit to submit, and a click on any other view it is attached to to
 * chooseAddress.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class DhswClickListener implements View.OnClickListener {
	private NXDHSWActivity activity;

	DhswClickListener(NXDHSWActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dh_submit) {
			activity.submit();
		} else {
			activity.chooseAddress();
		}
	}
}
