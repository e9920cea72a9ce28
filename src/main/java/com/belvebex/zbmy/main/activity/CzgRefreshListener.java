/*
 * Drives paging for NXCZGActivity's pull-to-refresh. Pulling down resets the active tab's page to
 * 1 and reloads through requestData. Pulling up advances that tab's page and loads it from
 * pageUrl.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CzgRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private NXCZGActivity activity;

	CzgRefreshListener(NXCZGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullDown) {
		if (activity.tabType == 0) {
			activity.pageOne = 1;
			// currentPage mirrors the active tab's counter and is the value the list callbacks
			// multiply by 20.
			activity.currentPage = activity.pageOne;
		} else {
			activity.pageTwo = 1;
			activity.currentPage = activity.pageTwo;
		}
		activity.requestData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullUp) {
		if (activity.tabType == 0) {
			activity.pageOne += 1;
			activity.currentPage = activity.pageOne;
		} else {
			activity.pageTwo += 1;
			activity.currentPage = activity.pageTwo;
		}
		activity.loadList(activity.pageUrl, activity.tabType);
	}

}
