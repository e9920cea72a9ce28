/*
 * Shows one mall gift fetched by the "commodityId" extra. CommodityTask answers through
 * LpxqDataCallBack, which calls showCommodity. That stores the gift in commodity, null until then,
 * and fills the title, the price in 小绵羊, the stock and the delivery way. The exchange and share
 * buttons go to ExchangeClickListener and ImageShareClickListener.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.task.CommodityTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.ocean.util.AppTool;

/**
 * 礼品详情: one gift of the mall, by the extra "commodityId"; its exchange button and its share.
 */
public class NXLPXQActivity extends BaseActivity {
	Commodity commodity;
	TextView titleText, goldText, storeText, wayText;
	ImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_nxlpxq);
		this.context = this;
		this.mContext = this;
		this.pageName = "礼品详情";
		initViews();
		initListeners();
		showLoading();
		// The channel is the same constant the mall list uses, NXCZGActivity.CHANNEL.
		new CommodityTask(new LpxqDataCallBack(this)).execute(UserSession.getOpAuth(), getIntent().getStringExtra("commodityId"), NXCZGActivity.CHANNEL);
	}

	@Override
	public void initViews() {
		super.initViews();
		titleText = (TextView) findViewById(R.id.lp_title);
		goldText = (TextView) findViewById(R.id.lp_gold);
		storeText = (TextView) findViewById(R.id.lp_store);
		wayText = (TextView) findViewById(R.id.lp_way);
		image = (ImageView) findViewById(R.id.lp_image);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("礼品详情");
		findViewById(R.id.lp_exchange).setOnClickListener(new ExchangeClickListener(this));
		findViewById(R.id.lp_share).setOnClickListener(new ImageShareClickListener(this));
	}

	void showCommodity(Commodity commodity) {
		this.commodity = commodity;
		titleText.setText(commodity.fa_title);
		goldText.setText(commodity.fa_gold + "小绵羊");
		// Example: a fa_store of 5 reads 剩余5件.
		storeText.setText("剩余" + commodity.fa_store + "件");
		wayText.setText(commodity.fa_way);
		// The picture loads only when the gift has at least one; otherwise the image view keeps
		// what the layout gave it.
		if (commodity.getFapics() != null && commodity.getFapics().length > 0) {
			CustomApplication.instance.getImageLoader().displayImage(commodity.getFapics()[0], image,
					CustomApplication.awardImageOptions, CustomApplication.imageLoadingListener);
		}
	}

	/** "去认证" of the unverified-phone prompt. */
	class CertifyListener implements PopupWindowListener {
		@Override
		public void leftButListener(float popY, float popHeight, Object object) {
			AppTool.tsMsg(context, "请先在个人中心认证手机号");
		}

		@Override
		public void rightButListener(float popY, float popHeight) {
		}

		@Override
		public void forkListener(float popY, float popHeight) {
		}
	}
}
