/*
 * Sets up the settings screen. onCreate sets the layout, the page names and the views, then
 * initListeners titles the header and gives the cache row and the about row one shared
 * SettingClickListener, which tells them apart by view id.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.beichuan.R;

/**
 * 设置: clearing the picture cache, and the about screen.
 */
public class SettingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_setting);
		pageName = "设置";
		mLabel = "设置";
		initViews();
		initListeners();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("设置");
		SettingClickListener listener = new SettingClickListener(this);
		findViewById(R.id.setting_clear_cache_ll).setOnClickListener(listener);
		findViewById(R.id.setting_about_ll).setOnClickListener(listener);
	}
}
