/*
 * onCreate has to read the data extra before initViews, because initViews dereferences result to
 * write the account and message texts.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.BmResultStruct;

/**
 * 查询结果: the bill that the query found (extra data, a BmResultStruct); confirming goes home.
 */
public class NXPeopleResultActivity extends BaseActivity {
	BmResultStruct result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_people_result);
		// A missing data extra leaves result null, and initViews then throws.
		result = (BmResultStruct) getIntent().getSerializableExtra("data");
		pageName = "便民缴费";
		mLabel = "查询结果";
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(mLabel);
		((TextView) findViewById(R.id.account_tv)).setText("户号:" + result.account);
		((TextView) findViewById(R.id.message)).setText(result.message);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		findViewById(R.id.confirm_btn).setOnClickListener(new PeopleResultClickListener(this));
	}
}
