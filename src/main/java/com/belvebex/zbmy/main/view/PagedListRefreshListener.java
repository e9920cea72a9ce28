/*
 * Connects the pull-to-refresh list to the PagedListView that owns the page counter and both
 * network callbacks.
 */
package com.belvebex.zbmy.main.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down loads the first page again, pull up the next one.
 */
class PagedListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final PagedListView listView;

	PagedListRefreshListener(PagedListView listView) {
		this.listView = listView;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		listView.currPage = 1;
		listView.loadData(listView.refreshCallBack);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The counter is raised before the request, so after page 2 a pull up asks for page 3.
		listView.currPage++;
		listView.loadData(listView.loadMoreCallBack);
	}
}
