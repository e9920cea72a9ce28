package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.belvebex.zbmy.beichuan.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ocean.net.NetCallBack;

/**
 * A list of 20 a page: pull down for the first page again, up for the next (the callbacks switch
 * pulling up off after the last page).
 */
public abstract class PagedListView extends BaseFrameLayout {
	Context mContext;
	int currPage = 1;
	/** Set once a first page came. */
	boolean isLoading;
	PullToRefreshListView pullToRefreshListView;
	NetCallBack refreshCallBack;
	NetCallBack loadMoreCallBack;

	PagedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.mContext = context;
		LayoutInflater.from(context).inflate(R.layout.view_con_list, this);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		loadingView = findViewById(R.id.loading_view);
		pullToRefreshListView.setOnRefreshListener(new PagedListRefreshListener(this));
	}

	/** Shows the first page anew. */
	public void refresh() {
		showLoading(loadingView);
		currPage = 1;
		loadData(refreshCallBack);
	}

	/** Shows the first page, unless a first page came already. */
	public void initData() {
		if (!isLoading) {
			refresh();
		}
	}

	abstract void loadData(NetCallBack callBack);

	abstract void showList();
}
