/*
 * Shows the live channels of one category: the title extra labels the header, and catId goes to
 * ZbChannelView.loadLiveData once the views are bound.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.ZbChannelView;

/**
 * 政务直播: the live channels of a category (extras title, catId); a channel opens its player.
 */
public class NXZBActivity extends BaseActivity {
	String catId;
	ZbChannelView channelView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x_act_zb_main);
		catId = getIntent().getStringExtra("catId");
		mLabel = getIntent().getStringExtra("title");
		pageName = "政务直播";
		initViews();
		initListeners();
		// This must run after initViews, which is where channelView is found.
		channelView.loadLiveData(catId);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(mLabel);
		channelView = (ZbChannelView) findViewById(R.id.channel);
	}
}
