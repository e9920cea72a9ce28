/*
 * Connects the pull-to-refresh widget to DizhenYujingListAct; each refresh is passed straight to
 * the screen's loadList.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the warning list down loads it again.
 */
class YujingRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final DizhenYujingListAct owner;

	YujingRefreshListener(DizhenYujingListAct act) {
		owner = act;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.loadList();
	}
}
