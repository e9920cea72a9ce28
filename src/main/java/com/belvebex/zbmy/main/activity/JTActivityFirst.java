/*
 * Opens one level of the grouped live list: catId, title and type come from the intent, the title
 * also serves as page name and label, and the channel view loads with all three once the views
 * exist. A missing type extra gives 0.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.ZbChannelView_jt;

/**
 * A level of the grouped live list: type 0 lists the sub-categories of catId, type 1 its live
 * contents.
 */
public class JTActivityFirst extends BaseActivity {
	ZbChannelView_jt channelView;
	String catId;
	String title;
	int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_jt_first);
		catId = getIntent().getStringExtra("catId");
		title = getIntent().getStringExtra("title");
		type = getIntent().getIntExtra("type", 0);
		pageName = title;
		mLabel = title;
		initViews();
		initListeners();
		channelView.loadLiveData(catId, mLabel, type);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(title);
		channelView = (ZbChannelView_jt) findViewById(R.id.channel);
	}
}
