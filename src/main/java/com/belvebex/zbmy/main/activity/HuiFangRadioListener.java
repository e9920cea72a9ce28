/*
 * Acts on the replay tab group only after videoInfo is loaded. The first tab shows details, the
 * second finishes the activity and the third shows comments.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.RadioGroup;

import com.belvebex.zbmy.beichuan.R;

class HuiFangRadioListener implements RadioGroup.OnCheckedChangeListener {
	final VideoHuiFangActivity activity;

	HuiFangRadioListener(VideoHuiFangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.videoInfo != null) {
			switch (checkedId) {
			case R.id.rd_xq:
				activity.currentTab = activity.tabNames[0];
				activity.showDetailTab();
				break;
			case R.id.rd_jjxg:
				activity.finish();
				break;
			case R.id.rd_pl:
				// The comment tab is redrawn only when switching from another tab. The detail tab
				// has no such check.
				if (!activity.currentTab.equalsIgnoreCase(activity.tabNames[2])) {
					activity.currentTab = activity.tabNames[2];
					activity.showCommentTab();
				}
				break;
			default:
				break;
			}
		}
	}
}
