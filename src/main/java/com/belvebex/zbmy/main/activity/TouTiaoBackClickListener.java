/*
 * Closes the TouTiaoActivity screen by finishing it when the back view is clicked.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class TouTiaoBackClickListener implements View.OnClickListener {

	final TouTiaoActivity activity;

	TouTiaoBackClickListener(TouTiaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
