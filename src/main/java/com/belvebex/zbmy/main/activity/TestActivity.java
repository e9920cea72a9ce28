package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.beichuan.R;

/**
 * The test page that the services' grid opens (menu21): the title bar over an empty page.
 */
public class TestActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_test);
		pageName = "测试";
		mLabel = pageName;
		initViews();
		initListeners();
		header.headTitleTv.setText(mLabel);
	}
}
