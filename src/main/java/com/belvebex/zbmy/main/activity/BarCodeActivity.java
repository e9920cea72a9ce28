/*
 * Reads the link once in onCreate, before initViews, because initViews writes it into
 * barcode_url_tv. A missing or empty "result" extra falls back to ApiConfig.wapDownloadBaseUrl.
 * The member line follows UserSession's login state when the view is built, and nothing here
 * refreshes it later. Clicks on back and on go_tv both go to one BarCodeClickListener.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.ObjTool;

/**
 * 二维码: the member's card number and the link that the code carries (the one handed in as
 * "result", else the app's download page), which go_tv opens.
 */
public class BarCodeActivity extends BaseActivity {
	Context activityContext;
	String resultUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_barcode);
		activityContext = this;
		pageName = "二维码";
		mLabel = "二维码";
		resultUrl = getIntent().getStringExtra("result");
		if (!ObjTool.isNotNull(resultUrl)) {
			resultUrl = ApiConfig.wapDownloadBaseUrl;
		}
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		((TextView) findViewById(R.id.barcode_member_tv)).setText(UserSession.isLoggedIn()
				? "会员卡号:" + UserSession.getUserId() : "登录后显示会员卡号");
		((TextView) findViewById(R.id.barcode_url_tv)).setText(resultUrl);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("二维码");
		BarCodeClickListener listener = new BarCodeClickListener(this);
		findViewById(R.id.headLeft).setOnClickListener(listener);
		findViewById(R.id.go_tv).setOnClickListener(listener);
	}
}
