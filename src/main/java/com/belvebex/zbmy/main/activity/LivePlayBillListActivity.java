/*
 * Shows a channel's play bill as day tabs over a programme list. onCreate reads the extras,
 * building a tv LiveItemStruct from catID, conID and title when none is passed, then fetches the
 * bill with PlaybillTask. showBillList expects billList to be set, makes one tab per day and opens
 * the day holding the server's time. showDay colours the chosen tab, marks each programme through
 * markFlags and scrolls to the one on air.
 */
package com.belvebex.zbmy.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.PlayBillAdapter;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.PlayBillItemStruct;
import com.belvebex.zbmy.main.model.PlayBillStruct;
import com.belvebex.zbmy.main.task.PlaybillTask;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目单: a channel's play bill, one tab a day, opening on the day on air. Past programmes open
 * their replay, the one on air the live player.
 */
public class LivePlayBillListActivity extends BaseActivity {
	String title;
	String playBillId;
	String huiFangUrl;
	String catId;
	String conId;
	LiveItemStruct liveStruct;
	ArrayList<PlayBillStruct> billList;
	ArrayList<PlayBillStruct> playBillList;
	/**
	 * Starts empty so it is never null before a day is shown.
	 */
	ArrayList<PlayBillItemStruct> billItems = new ArrayList<PlayBillItemStruct>();
	/**
	 * Index into playBillList of the day on screen.
	 */
	int currentIndex;
	View emptyView;
	LinearLayout dayLayout;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_live_playbill_list);
		pageName = "节目单";
		mLabel = "节目单";
		Bundle extras = getIntent().getExtras();
		title = extras.getString("title");
		playBillId = extras.getString("playBillID");
		huiFangUrl = extras.getString("android_url_hf");
		catId = extras.getString("catID");
		conId = extras.getString("conID");
		liveStruct = (LiveItemStruct) extras.getSerializable("liStruct");
		// The fallback channel is always typed as TV.
		if (liveStruct == null) {
			liveStruct = new LiveItemStruct();
			liveStruct.setCatid(catId);
			liveStruct.setId(conId);
			liveStruct.setTitle(title);
			liveStruct.setTvorfm("tv");
		}
		initViews();
		initListeners();
		showLoading();
		new PlaybillTask(new LivePlayBillCallBack(this)).execute(playBillId);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(title);
		emptyView = findViewById(R.id.empty_iv);
		dayLayout = (LinearLayout) findViewById(R.id.day_layout);
		listView = (ListView) findViewById(R.id.playbill_lv);
	}

	@Override
	public void initListeners() {
		findViewById(R.id.headLeft).setOnClickListener(new LivePlayBillBackListener(this));
		listView.setOnItemClickListener(new PlayBillItemClickListener(this));
	}

	/** One tab a day; the day holding the server's time is shown first. */
	void showBillList() {
		// billList must be set before this is called; the tabs are removed and rebuilt, so a
		// repeated call does not duplicate them.
		playBillList = billList;
		currentIndex = 0;
		long now = ServerTimeStore.getServerTime();
		dayLayout.removeAllViews();
		for (int i = 0; i < playBillList.size(); i++) {
			List<PlayBillItemStruct> day = playBillList.get(i).billList;
			TextView tab = new TextView(this);
			tab.setPadding(16, 16, 16, 16);
			// A day without programmes gets a tab with no text and can never be the opening day.
			if (ObjTool.isNotNull(day)) {
				tab.setText(DateTool.parseDateString(day.get(0).start_time, "MM-dd"));
				// A day counts when now lies from its first start to before its last end; with
				// several matches the last wins, with none day 0 opens. Example: first start
				// 08:00, last end 24:00, now 10:00 opens that day.
				if (day.get(0).start_time <= now && now < day.get(day.size() - 1).end_time) {
					currentIndex = i;
				}
			}
			tab.setOnClickListener(new LivePlayBillDayClickListener(this, i));
			dayLayout.addView(tab);
		}
		showDay(currentIndex);
	}

	void showDay(int index) {
		currentIndex = index;
		// Tab i is red when chosen and dark grey otherwise; this relies on dayLayout holding only
		// the tabs made in showBillList.
		for (int i = 0; i < dayLayout.getChildCount(); i++) {
			((TextView) dayLayout.getChildAt(i)).setTextColor(i == index ? Color.rgb(200, 30, 40) : Color.DKGRAY);
		}
		billItems = playBillList.get(index).billList;
		if (billItems == null) {
			billItems = new ArrayList<PlayBillItemStruct>();
		}
		int current = markFlags(billItems);
		listView.setAdapter(new PlayBillAdapter(billItems, this));
		// The -1 of a day with nothing on air becomes 0, the top of the list.
		listView.setSelection(Math.max(current, 0));
	}

	/**
	 * Marks each programme by the server's time: 0 over (replay), 1 on air, 2 to come. Returns the
	 * index of the one on air, or -1.
	 */
	static int markFlags(List<PlayBillItemStruct> items) {
		// Example with now 1000: an item from 900 to 1000 ends at now and gets 0, one from 950 to
		// 1100 gets 1, one from 1100 gets 2. With several on air the last index is returned.
		long now = ServerTimeStore.getServerTime();
		int current = -1;
		for (int i = 0; i < items.size(); i++) {
			PlayBillItemStruct item = items.get(i);
			if (item.end_time <= now) {
				item.flag = 0;
			} else if (item.start_time <= now) {
				item.flag = 1;
				current = i;
			} else {
				item.flag = 2;
			}
		}
		return current;
	}
}
