/*
 * Handles a first-page list load for NXCZGActivity. It ends the pull-refresh and loading states
 * and stores the result in firstList or secondList according to tabType. It then picks which pull
 * directions stay enabled and calls finishLoad for that tab. Errors end both states too, toast the
 * message and still call finishLoad.
 */
package com.belvebex.zbmy.main.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

class CzgListCallBack implements NetCallBack {

	private NXCZGActivity activity;

	CzgListCallBack(NXCZGActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... obj) {
		activity.pullRefresh.onRefreshComplete();
		activity.dismissLoading();
		if (ObjTool.isNotNull(obj)) {
			if (activity.tabType == 0) {
				activity.firstList = (List) obj[0];
				// Pages hold 20 items, so a list shorter than currentPage*20 means nothing is left
				// to fetch and only pull-down stays. For example, page 1 with 13 items gives 13 <
				// 20 and disables pull-up, while exactly 20 keeps BOTH.
				if (activity.firstList.size() < activity.currentPage * 20) {
					activity.pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					activity.pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
				}
			} else {
				activity.secondList = (List) obj[0];
				if (activity.secondList.size() < activity.currentPage * 20) {
					activity.pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					activity.pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}

		} else {
			// With no data the tab's list is emptied (this callback only loads a first page) and both
			// pull directions stay enabled.
			if (activity.tabType == 0) {
				activity.firstList = new ArrayList();
				activity.pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				activity.secondList = new ArrayList();
				activity.pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
			}
		}
		activity.finishLoad(activity.tabType);
	}

	@Override
	public void onError(Object... obj) {
		activity.pullRefresh.onRefreshComplete();
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, "" + obj[0]);
		activity.finishLoad(activity.tabType);
	}

}
