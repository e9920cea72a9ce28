/*
 * Switches VideoGBActivity between its detail tab and comment tab when the radio selection
 * changes.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.RadioGroup;

import com.belvebex.zbmy.beichuan.R;

class VideoGBRadioListener implements RadioGroup.OnCheckedChangeListener {
	final VideoGBActivity activity;

	VideoGBRadioListener(VideoGBActivity videogbactivity) {
		super();
		activity = videogbactivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
		switch (checkedId) {
		case R.id.rd_xq:
			// The case-insensitive check skips the call when the tab is already current, so
			// reselecting does not redraw it; currentTab must not be null.
			if (!activity.currentTab.equalsIgnoreCase(activity.tabs[0])) {
				activity.currentTab = activity.tabs[0];
				activity.showDetail();
			}
			break;

		case R.id.rd_pl:
			if (!activity.currentTab.equalsIgnoreCase(activity.tabs[1])) {
				activity.currentTab = activity.tabs[1];
				activity.showComments();
			}
			break;
		}
	}
}
