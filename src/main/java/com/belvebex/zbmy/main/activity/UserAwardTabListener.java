/*
 * Finds which of the activity's tabs was tapped by comparing the view itself against each tab, and
 * selects that tab's index; a view not in the array selects nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class UserAwardTabListener implements View.OnClickListener {
	final NXUserAwardActivity activity;

	UserAwardTabListener(NXUserAwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.tabs.length; i++) {
			if (activity.tabs[i] == v) {
				activity.selectTab(i);
			}
		}
	}
}
