/*
 * Opens ShakeFragment's channel chooser when the channel label set up in initViews is tapped.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

class ShakeChannelPickListener implements View.OnClickListener {
	ShakeChannelPickListener(ShakeFragment fragment) {
		this.fragment = fragment;
	}

	final ShakeFragment fragment;

	@Override
	public void onClick(View v) {
		fragment.showChannelChooser();
	}
}
