/*
 * Sends a click on any view it is attached to into the owner's back navigation.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class TxtImgNewClickListener implements View.OnClickListener {
	final TxtImgNewActivity owner;

	TxtImgNewClickListener(TxtImgNewActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.goBack();
	}
}
