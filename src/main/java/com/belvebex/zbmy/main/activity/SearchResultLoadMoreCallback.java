/*
 * Handles the reply to a load-more request on the search results screen. Returned rows are
 * appended to the activity's results list, and pulling from the end is switched off once the list
 * is short of full pages.
 */
package com.belvebex.zbmy.main.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class SearchResultLoadMoreCallback implements NetCallBack {

	final SearchResultActivity activity;

	SearchResultLoadMoreCallback(SearchResultActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... objects) {
		activity.refreshLayout.onRefreshComplete();
		if (ObjTool.isNotNull(objects)) {
			activity.results.addAll((List) objects[0]);
			activity.notifyDataChanged();
		}
		// Pages hold twenty rows. With pageIndex 3, fewer than 60 results means the last page came
		// back short, so only pull-to-refresh stays on.
		if (activity.results.size() < (activity.pageIndex * 20)) {
			activity.refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	@Override
	public void onError(Object... objects) {
		activity.refreshLayout.onRefreshComplete();
		// Steps pageIndex back by one after a failed load.
		activity.pageIndex--;
		AppTool.tsMsg(activity.context, objects[0] + "");
	}
}
