/*
 * Finishes RecommendActivity on any click of the view it is attached to.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class RecommendCloseListener implements View.OnClickListener {

	final RecommendActivity activity;

	RecommendCloseListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
