package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.ZbChannelView;
import com.ocean.util.ObjTool;

/**
 * 直播: the live TV and radio channels of a category (catId; the station's whole list without
 * one) on a screen of their own.
 */
public class LiveTvRadioActivity extends BaseActivity {
	ZbChannelView channelView;
	String catId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x_act_zb_main);
		pageName = "直播";
		mLabel = "直播";
		catId = getIntent().getStringExtra("catId");
		initViews();
		initListeners();
		channelView.loadLiveData(catId == null ? "" : catId);
	}

	@Override
	public void initViews() {
		super.initViews();
		String title = getIntent().getStringExtra("title");
		header.headTitleTv.setText(ObjTool.isNotNull(title) ? title : "直播");
		channelView = (ZbChannelView) findViewById(R.id.channel);
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new LiveTvRadioBackListener(this));
	}
}
