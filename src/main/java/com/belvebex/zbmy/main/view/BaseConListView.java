package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.ContentListTask3;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ocean.net.NetCallBack;

import java.util.ArrayList;

/**
 * A column's contents, 20 a page, newest first: pull down for the first page again, up for the next
 * (the callbacks switch pulling up off after the last page). A tap opens the item.
 */
public abstract class BaseConListView extends BaseFrameLayout {
	static final String ORDER = "n";

	Context mContext;
	String catID;
	String wCat;
	int currPage = 1;
	/** Set once a first page came. */
	boolean isLoading;
	PullToRefreshListView pullToRefreshListView;
	ArrayList<ContentStruct> conList = new ArrayList<ContentStruct>();
	NetCallBack refreshCallBack;
	NetCallBack loadMoreCallBack;

	BaseConListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.mContext = context;
		LayoutInflater.from(context).inflate(R.layout.view_con_list, this);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		loadingView = findViewById(R.id.loading_view);
		pullToRefreshListView.setOnRefreshListener(new ConListRefreshListener(this));
		pullToRefreshListView.setOnItemClickListener(new ConListItemClickListener(this));
	}

	/** Shows the column's first page, unless it shows already; mLabel and wCat go with a tapped item. */
	public void initCatID(String catID, String mLabel, String wCat) {
		if (catID.equals(this.catID) && isLoading) {
			return;
		}
		this.catID = catID;
		this.mLabel = mLabel;
		this.wCat = wCat;
		showLoading(loadingView);
		currPage = 1;
		loadData(refreshCallBack);
	}

	void loadData(NetCallBack callBack) {
		new ContentListTask3(callBack).execute(catID, currPage, ORDER);
	}

	void openItem(ContentStruct content) {
		AppNavigator.onContentClick(mContext, content, mLabel, wCat);
	}
}
