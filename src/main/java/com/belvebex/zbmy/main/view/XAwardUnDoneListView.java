/*
 * Lists the user's won but unclaimed prizes as a PagedListView: loadData requests currPage from
 * AwardUndoneListTask with the session's auth, and showList shows conList through an
 * AwardListAdapter.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvebex.zbmy.main.adapter.AwardListAdapter;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.belvebex.zbmy.main.task.AwardUndoneListTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;

import java.util.ArrayList;

/**
 * The user's prizes won and not yet claimed, 20 a page; a row that can still be claimed opens the claim.
 */
public class XAwardUnDoneListView extends PagedListView {
	ArrayList<AwardStruct> conList = new ArrayList<AwardStruct>();
	private AwardListAdapter adapter;

	public XAwardUnDoneListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both callbacks exist before any load, since refresh and the pull listener hand them to
		// loadData.
		refreshCallBack = new AwardUnDoneRefreshCallBack(this);
		loadMoreCallBack = new AwardUnDoneLoadMoreCallBack(this);
	}

	@Override
	void loadData(NetCallBack callBack) {
		new AwardUndoneListTask(callBack).execute(UserSession.getOpAuth(), currPage);
	}

	@Override
	void showList() {
		// After this, initData no longer reloads the list, which keeps its scroll position.
		isLoading = true;
		// The adapter is created once over conList; later pages only notify it.
		if (adapter == null) {
			adapter = new AwardListAdapter(conList, mContext);
			pullToRefreshListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
}
