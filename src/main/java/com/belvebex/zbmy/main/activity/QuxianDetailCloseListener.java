/*
 * Finishes QuxianDetailActivity on any click of the view it is attached to.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class QuxianDetailCloseListener implements View.OnClickListener {

	final QuxianDetailActivity activity;

	QuxianDetailCloseListener(QuxianDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
