/*
 * Shows the detail of one earthquake warning. The ContentStruct under "bean" gives the label and
 * the id, DizhenDetailTask fetches the detail by that id, and its result goes to
 * DizhenDetailCallBack, which holds this activity. setData fills the six text views and keeps the
 * detail as shareInfo for the share button in the title bar. setData relies on initViews having
 * found the views, which onCreate does before starting the task.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.DizhenBean;
import com.belvebex.zbmy.main.task.DizhenDetailTask;
import com.ocean.util.DateTool;
import com.ocean.util.StringTool;

/**
 * 地震详情 of the warning handed in under "bean": time, magnitude, depth, epicentre and text.
 */
public class DizhenDetailAct extends BaseActivity {
	ContentStruct bean;
	DizhenBean dizhenBean;
	/** What the share button shares, set with the detail. */
	DizhenBean shareInfo;
	/** The share sheet reports no result, so nobody is told of it. */
	PlatformActionListener shareListener = null;
	TextView titleTv;
	TextView timeTv;
	TextView magnitudeTv;
	TextView depthTv;
	TextView placeTv;
	TextView contentTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_dizhen_detail);
		pageName = "地震详情";
		bean = (ContentStruct) getIntent().getSerializableExtra("bean");
		// The "bean" extra is required; without it this line throws before anything is shown.
		mLabel = bean.getTitle();
		initViews();
		initListeners();
		showLoading();
		new DizhenDetailTask(new DizhenDetailCallBack(this)).execute(bean.getId());
	}

	@Override
	public void initViews() {
		super.initViews();
		titleTv = (TextView) findViewById(R.id.dizhen_title);
		timeTv = (TextView) findViewById(R.id.dizhen_time);
		magnitudeTv = (TextView) findViewById(R.id.dizhen_magnitude);
		depthTv = (TextView) findViewById(R.id.dizhen_depth);
		placeTv = (TextView) findViewById(R.id.dizhen_place);
		contentTv = (TextView) findViewById(R.id.dizhen_content);
	}

	@Override
	public void initListeners() {
		header.headTitleTv.setText("地震详情");
		header.headLeftTv.setOnClickListener(new DizhenDetailCloseListener(this));
		header.headRightTv.setText("分享");
		header.headRightTv.setVisibility(android.view.View.VISIBLE);
		header.headRightTv.setOnClickListener(new DizhenDetailShareListener(this));
	}

	/**
	 * Called with the fetched detail; shareInfo stays null until this runs.
	 */
	void setData(DizhenBean bean) {
		shareInfo = bean;
		titleTv.setText(bean.title);
		// inputtime is read as seconds and scaled to milliseconds for the formatter, so
		// "1500000000" becomes 1500000000000.
		timeTv.setText("发震时刻：" + DateTool.parseDateString(StringTool.strIntoLong(bean.inputtime) * 1000, "yyyy-MM-dd HH:mm:ss"));
		magnitudeTv.setText("震级：" + bean.magnitude + "级");
		depthTv.setText("震源深度：" + bean.depth + "千米");
		placeTv.setText("震中：北纬" + bean.latitude + "度，东经" + bean.longitude + "度");
		contentTv.setText(bean.content);
	}
}
