package com.belvebex.zbmy.main.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down searches the first page again, pull up loads the next one.
 */
class SearchResultRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SearchResultActivity activity;

	SearchResultRefreshListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.doSearch(activity.keyword);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadMore();
	}
}
