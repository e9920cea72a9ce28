/*
 * Shows the exchange-success screen for the gift passed as the "commodity" extra and prepares its
 * share data. The title names the gift, the content is its first picture or else its small
 * picture, and the link value is its id.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.Commodity;
import com.cdtv.protollib.model.OnClickInfo;

/**
 * 兑换成功: the gift exchanged (extra "commodity"), its share, and the way back to the mall.
 */
public class NXDHCGActivity extends BaseActivity {
	OnClickInfo actionInfo = new OnClickInfo();
	String shareTitle, shareContent, shareUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_nxdhcg);
		this.context = this;
		this.mContext = this;
		this.pageName = "兑换成功";
		// The gift is read and the share fields are filled before initViews and initListeners run,
		// so they are already set when the share button is wired.
		Commodity commodity = (Commodity) getIntent().getSerializableExtra("commodity");
		shareTitle = "我在羊掌柜兑换了" + commodity.fa_title;
		shareContent = commodity.getFapics() != null && commodity.getFapics().length > 0 ? commodity.getFapics()[0] : commodity.fa_pic_small;
		shareUrl = commodity.fa_id;
		initViews();
		initListeners();
		((TextView) findViewById(R.id.dhcg_text)).setText("兑换成功: " + commodity.fa_title);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("兑换成功");
		findViewById(R.id.dhcg_back).setOnClickListener(new ExchangeBackListener(this));
		findViewById(R.id.dhcg_share).setOnClickListener(new ExchangeSubmitListener(this));
	}
}
