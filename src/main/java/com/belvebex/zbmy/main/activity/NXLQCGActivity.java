/*
 * Fills the prize text and the three share fields from the AwardStruct extra before initViews and
 * initListeners run, so those values are in place when the mall and share listeners are attached.
 * The gift list is not refreshed inline but handed to handler.post, so the refresh is queued
 * rather than run inside onCreate.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.belvebex.zbmy.main.view.NXCommodityPListView;
import com.cdtv.protollib.model.OnClickInfo;

/**
 * 领取成功: the prize claimed (extra "awardStruct"), its share, the way to the mall and a list of
 * more gifts, loaded once the screen is up.
 */
public class NXLQCGActivity extends BaseActivity {
	OnClickInfo clickEvent = new OnClickInfo();
	String shareTitle, sharePic, shareId;
	NXCommodityPListView listView;
	ExchangeResultHandler handler = new ExchangeResultHandler(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_nxlqcg);
		this.context = this;
		this.mContext = this;
		this.pageName = "领取成功";
		this.mLabel = "领取成功";
		// The extra is required: without "awardStruct", award is null and the next line throws.
		AwardStruct award = (AwardStruct) getIntent().getSerializableExtra("awardStruct");
		// With fa_title 羊毛衫, the share title reads 我在羊掌柜领取了羊毛衫.
		shareTitle = "我在羊掌柜领取了" + award.fa_title;
		sharePic = award.fa_pic_small;
		shareId = award.fa_id;
		initViews();
		initListeners();
		((TextView) findViewById(R.id.lqcg_text)).setText("领取成功: " + award.fa_title);
		handler.post(new RefreshRunnable(this));
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (NXCommodityPListView) findViewById(R.id.lqcg_list);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("领取成功");
		findViewById(R.id.lqcg_czg).setOnClickListener(new OpenCzgClickListener(this));
		findViewById(R.id.lqcg_share).setOnClickListener(new ShareDialogClickListener(this));
	}

	void refresh() {
		listView.refresh(NXCZGActivity.CHANNEL);
	}
}
