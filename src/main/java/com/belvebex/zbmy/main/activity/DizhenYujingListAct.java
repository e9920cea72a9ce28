/*
 * Lists earthquake warnings of column catId: loadList asks ContentListTask for page 1 with
 * pageSize entries, and the result goes to YujingListCallBack, which holds this activity. onCreate
 * calls it once with the loading view shown, and the pull-down refresh listener also gets this
 * activity. The title bar's right button and the list rows are handled by their own listeners.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.EarthquakeListAdapter;
import com.belvebex.zbmy.main.task.ContentListTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 地震预警: the latest warnings (at most 20) of the warning column; the title bar's right button
 * shows them on the map, a row opens its detail.
 */
public class DizhenYujingListAct extends BaseActivity {
	/** The warning column. */
	static final String catId = "90";
	/**
	 * Only page 1 is ever asked for, so this caps the list.
	 */
	static final int pageSize = 20;
	PullToRefreshListView refreshListView;
	EarthquakeListAdapter listAdapter;
	TextView countTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_dizhen_yujing_list);
		pageName = "地震预警";
		mLabel = "地震预警";
		initViews();
		initListeners();
		showLoading();
		loadList();
	}

	@Override
	public void initViews() {
		super.initViews();
		countTv = (TextView) findViewById(R.id.count_tv);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		// Pull-down only; there is no pull-up to load a further page.
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listAdapter = new EarthquakeListAdapter(this);
		refreshListView.setAdapter(listAdapter);
	}

	@Override
	public void initListeners() {
		header.headTitleTv.setText("地震预警");
		header.headLeftTv.setOnClickListener(new YujingBackListener(this));
		header.headRightTv.setText("地图");
		header.headRightTv.setVisibility(View.VISIBLE);
		header.headRightTv.setOnClickListener(new YujingMapListener(this));
		refreshListView.setOnRefreshListener(new YujingRefreshListener(this));
		refreshListView.setOnItemClickListener(new YujingItemClickListener(this));
	}

	void loadList() {
		// The task takes page, page size and column id in this order.
		new ContentListTask(new YujingListCallBack(this)).execute(1, pageSize, catId);
	}

}
