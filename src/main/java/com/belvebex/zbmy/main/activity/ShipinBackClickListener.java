/*
 * Closes the video screen by finishing ShipinActivity when the back view is clicked.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class ShipinBackClickListener implements View.OnClickListener {

	final ShipinActivity activity;

	ShipinBackClickListener(ShipinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
