package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back button: the screen's goBack, which closes it unless the screen asks first.
 */
class BackClickListener implements View.OnClickListener {
	final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).goBack();
		} else {
			activity.finish();
		}
	}
}
