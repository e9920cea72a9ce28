/*
 * Finishes QuxianActivity on any click of the view it is attached to.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class QuxianCloseListener implements View.OnClickListener {

	final QuxianActivity activity;

	QuxianCloseListener(QuxianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
