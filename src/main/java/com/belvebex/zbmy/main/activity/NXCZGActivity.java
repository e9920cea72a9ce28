package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.CommodityListAdapter2;
import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.task.CommodityListTask2;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.cdtv.protollib.model.OnClickInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 羊掌柜: the points mall. Two tabs (实物奖品, typeid 1; 虚拟奖品, typeid 2), 20 goods a page, each tab
 * with its own page; a banner of the goods tagged "banner" above them. A tap opens the gift.
 */
public class NXCZGActivity extends BaseActivity {
	static final String CHANNEL = "0";
	/** loadList's kinds of load: a first page that replaces the tab's list, or a further page. */
	String contentUrl = "content";
	String pageUrl = "page";

	PullToRefreshScrollView pullRefresh;
	ListView listView;
	TextView bannerText;
	TextView[] tabs;
	int tabType = 0;
	int pageOne = 1;
	int pageTwo = 1;
	int currentPage = 1;
	List<Commodity> firstList;
	List<Commodity> secondList;
	/** The goods the list shows, the active tab's. */
	List<Commodity> commodities = new ArrayList<Commodity>();
	ArrayList<Commodity> bannerList;
	OnClickInfo actionInfo = new OnClickInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_nxczg);
		this.context = this;
		this.mContext = this;
		this.pageName = "羊掌柜";
		initViews();
		initListeners();
		showLoading();
		requestData();
	}

	@Override
	public void initViews() {
		super.initViews();
		pullRefresh = (PullToRefreshScrollView) findViewById(R.id.czg_scroll);
		listView = (ListView) findViewById(R.id.czg_list);
		bannerText = (TextView) findViewById(R.id.czg_banner);
		tabs = new TextView[] { (TextView) findViewById(R.id.czg_tab_one), (TextView) findViewById(R.id.czg_tab_two) };
	}

	@Override
	public void initListeners() {
		super.initListeners();
		String title = getIntent().getStringExtra("title");
		header.headTitleTv.setText(ObjTool.isNotNull(title) ? title : "羊掌柜");
		header.headRightTv.setText("我的奖品");
		header.headRightTv.setVisibility(View.VISIBLE);
		header.headRightTv.setOnClickListener(new MyAwardClickListener(this));
		pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullRefresh.setOnRefreshListener(new CzgRefreshListener(this));
		listView.setOnItemClickListener(new CommodityItemClickListener(this));
		bannerText.setOnClickListener(new CzgClickListener(this));
		for (TextView tab : tabs) {
			tab.setOnClickListener(new CzgClickListener(this));
		}
	}

	/** The banner first; its answer, whatever it is, then loads the active tab's list. */
	void requestData() {
		new CommodityListTask2(new CzgDataCallBack(this)).execute(UserSession.getOpAuth(), 1, CHANNEL, "0", "banner");
	}

	/** Loads the active page of a tab: a first page (contentUrl) replaces its list, a further one appends. */
	void loadList(String url, int type) {
		NetCallBack callBack = pageUrl.equals(url) ? new CzgMoreCallBack(this) : new CzgListCallBack(this);
		int page = type == 0 ? pageOne : pageTwo;
		new CommodityListTask2(callBack).execute(UserSession.getOpAuth(), page, CHANNEL, String.valueOf(type + 1), "");
	}

	void selectTab(int type) {
		tabType = type;
		currentPage = type == 0 ? pageOne : pageTwo;
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == type);
		}
		if ((type == 0 ? firstList : secondList) == null) {
			showLoading();
			loadList(contentUrl, type);
		} else {
			updateList(type);
		}
	}

	/** After a first page: the banner and the tab's list. */
	void finishLoad(int type) {
		if (ObjTool.isNotNull(bannerList)) {
			bannerText.setText(bannerList.get(0).fa_title);
			bannerText.setVisibility(View.VISIBLE);
		} else {
			bannerText.setVisibility(View.GONE);
		}
		updateList(type);
	}

	void updateList(int type) {
		if (type != tabType) {
			return;
		}
		List<Commodity> list = type == 0 ? firstList : secondList;
		commodities = list == null ? new ArrayList<Commodity>() : list;
		listView.setAdapter(new CommodityListAdapter2(commodities, this));
	}
}
