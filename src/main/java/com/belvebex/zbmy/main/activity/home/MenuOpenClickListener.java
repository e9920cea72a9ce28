package com.belvebex.zbmy.main.activity.home;

import android.view.View;

/**
 * The main screen's title bar button: opens the left menu.
 */
class MenuOpenClickListener implements View.OnClickListener {
	final MainActivity activity;

	MenuOpenClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMenu();
	}
}
