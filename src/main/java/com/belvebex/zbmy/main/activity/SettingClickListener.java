/*
 * Handles the settings rows by view id. The cache row empties the shared image loader's memory and
 * disk caches and confirms with a toast, and the about row opens AboutActivity. A click from any
 * other view does nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.util.AppTool;
import com.ocean.util.TranTool;

class SettingClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.setting_clear_cache_ll) {
			CustomApplication.instance.getImageLoader().clearMemoryCache();
			CustomApplication.instance.getImageLoader().clearDiskCache();
			AppTool.tsMsg(activity.context, "缓存已清除");
		} else if (v.getId() == R.id.setting_about_ll) {
			TranTool.toAct(activity.context, AboutActivity.class);
		}
	}
}
