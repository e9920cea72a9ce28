package com.belvebex.zbmy.main.activity.home;

import android.widget.RadioGroup;

/**
 * The main screen's bottom tabs: shows the page of the tab checked.
 */
class MainTabChangeListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity activity;

	MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.showTab(checkedId);
	}
}
