/*
 * selectTab is the single switch: it stores the index in tab, shows only the matching page, marks
 * only the matching tab selected and then loads that page. onRestart reads tab to reload the page
 * the user left.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ExChangeRecordAdapter;
import com.belvebex.zbmy.main.model.ExChangeRecord;
import com.belvebex.zbmy.main.task.ListPageTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.XAwardDoneListView;
import com.belvebex.zbmy.main.view.XAwardUnDoneListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖品: three tabs, the prizes to claim (待领取), the awards exchanged with their codes (已兑换)
 * and the exchange records (兑换记录); each loads when first shown. Coming back reloads the shown tab.
 */
public class NXUserAwardActivity extends BaseActivity {
	XAwardUnDoneListView undoneView;
	XAwardDoneListView doneView;
	ListView recordView;
	View[] tabs;
	/**
	 * 0 for 待领取, 1 for 已兑换, 2 for 兑换记录; selectTab uses it to index both tabs and the pages array.
	 */
	int tab = 0;
	List<ExChangeRecord> records = new ArrayList<ExChangeRecord>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_nxuseraward);
		this.context = this;
		this.mContext = this;
		this.pageName = "我的奖品";
		initViews();
		initListeners();
		selectTab(0);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (tab == 0) {
			undoneView.refresh();
		} else if (tab == 1) {
			doneView.refresh();
		} else {
			// The record page has no refresh of its own here, so selectTab(2) sends the record
			// request again.
			selectTab(2);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		undoneView = (XAwardUnDoneListView) findViewById(R.id.award_undone);
		doneView = (XAwardDoneListView) findViewById(R.id.award_done);
		recordView = (ListView) findViewById(R.id.award_record);
		// The order must match the pages array in selectTab, or a tab would show another tab's
		// page.
		tabs = new View[] { findViewById(R.id.award_tab_undone), findViewById(R.id.award_tab_done), findViewById(R.id.award_tab_record) };
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("我的奖品");
		for (View view : tabs) {
			view.setOnClickListener(new UserAwardTabListener(this));
		}
	}

	void selectTab(int index) {
		tab = index;
		View[] pages = { undoneView, doneView, recordView };
		for (int i = 0; i < pages.length; i++) {
			pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
			tabs[i].setSelected(i == index);
		}
		// Any index other than 0 or 1 takes the record branch.
		if (index == 0) {
			undoneView.initData();
		} else if (index == 1) {
			doneView.initData();
		} else {
			showLoading();
			new ListPageTask(new ExchangeRecordCallBack(this)).execute(UserSession.getOpAuth(), 1, NXCZGActivity.CHANNEL);
		}
	}

	void showRecords(List<ExChangeRecord> list) {
		// A null list is replaced by an empty one, so the adapter never gets null.
		records = list == null ? new ArrayList<ExChangeRecord>() : list;
		recordView.setAdapter(new ExChangeRecordAdapter(records, this));
	}
}
