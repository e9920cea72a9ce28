/*
 * Handles a next-page load for NXCZGActivity. Results are appended to the current tab's list, pull
 * modes are recomputed from the running total, and the list is redrawn. When no data comes back or
 * the request fails, that tab's page counter is stepped back so the next pull-up asks for the same
 * page.
 */
package com.belvebex.zbmy.main.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class CzgMoreCallBack implements NetCallBack {

	private NXCZGActivity activity;

	CzgMoreCallBack(NXCZGActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... obj) {
		activity.pullRefresh.onRefreshComplete();
		if (ObjTool.isNotNull(obj)) {
			if (activity.tabType == 0) {
				activity.firstList.addAll((List) obj[0]);
				// The size is the running total, so after page 2 brings 20+7 items, 27 < 40 turns
				// pull-up off.
				if (activity.firstList.size() < activity.currentPage * 20) {
					activity.pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					activity.pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
				}
			} else {
				activity.secondList.addAll((List) obj[0]);
				if (activity.secondList.size() < activity.currentPage * 20) {
					activity.pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					activity.pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}
			activity.updateList(activity.tabType);
		} else {
			if (activity.tabType == 0) {
				// This undoes the increment CzgRefreshListener made before the request.
				activity.pageOne -= 1;
				activity.pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				activity.pageTwo -= 1;
				activity.pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
			}
		}
	}

	@Override
	public void onError(Object... obj) {
		AppTool.tsMsg(activity.context, "" + obj[0]);
		activity.pullRefresh.onRefreshComplete();
		if (activity.tabType == 0) {
			activity.pageOne -= 1;
		} else {
			activity.pageTwo -= 1;
		}
	}

}
