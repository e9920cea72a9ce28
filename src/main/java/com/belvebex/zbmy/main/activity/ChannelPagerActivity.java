package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ChannelPagerAdapter;
import com.belvebex.zbmy.main.adapter.LiveChannelPagerAdapter;
import com.belvebex.zbmy.main.model.LeftMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a menu entry (extras title, data), side by side under their names: live TV and
 * radio pages (menu9, menu28) through LiveChannelPagerAdapter, the others (menu8 videos, menu12
 * special columns, menu36 the fun list) through ChannelPagerAdapter.
 */
public class ChannelPagerActivity extends BaseActivity {

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_channel_pager);
		mLabel = getIntent().getStringExtra("title");
		pageName = mLabel;
		List<LeftMenu> pages = (List<LeftMenu>) getIntent().getSerializableExtra("data");
		if (pages == null) {
			pages = new ArrayList<LeftMenu>();
		}
		initViews();
		initListeners();
		String first = pages.isEmpty() ? "" : pages.get(0).getType();
		PagerAdapter adapter = "menu9".equals(first) || "menu28".equals(first)
				? new LiveChannelPagerAdapter(getSupportFragmentManager(), pages)
				: new ChannelPagerAdapter(getSupportFragmentManager(), pages);
		((ViewPager) findViewById(R.id.channel_vp)).setAdapter(adapter);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(mLabel);
	}
}
