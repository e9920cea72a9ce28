/*
 * Handles the reply to a full refresh of search results. The activity's results list is replaced,
 * then the pull directions that stay enabled are chosen.
 */
package com.belvebex.zbmy.main.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class SearchResultRefreshCallback implements NetCallBack {

	final SearchResultActivity activity;

	SearchResultRefreshCallback(SearchResultActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... objects) {
		activity.refreshLayout.onRefreshComplete();
		if (ObjTool.isNotNull(objects)) {
			// The list is cleared only when data arrived, so a reply without objects keeps the old
			// rows.
			activity.results.clear();
			activity.results.addAll((List) objects[0]);
			activity.notifyDataChanged();
		}
		// With twenty rows per page, pageIndex 1 and 12 results leaves only pull-to-refresh.
		// Twenty or more results turns load-more back on with BOTH.
		if (activity.results.size() < (activity.pageIndex * 20)) {
			activity.refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			activity.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	@Override
	public void onError(Object... objects) {
		activity.refreshLayout.onRefreshComplete();
		AppTool.tsMsg(activity.context, objects[0] + "");
	}
}
