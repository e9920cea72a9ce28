/*
 * Lists the user's exchanged awards as a PagedListView: loadData asks AwardDoneListTask for
 * currPage with the session's auth, and showList shows conList through an AwardAdapter.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvebex.zbmy.main.adapter.AwardAdapter;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.belvebex.zbmy.main.task.AwardDoneListTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;

import java.util.ArrayList;

/**
 * The user's exchanged awards, 20 a page, each with its exchange code, which a row can refresh.
 */
public class XAwardDoneListView extends PagedListView {
	ArrayList<AwardStruct> conList = new ArrayList<AwardStruct>();
	private AwardAdapter adapter;

	public XAwardDoneListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Set before any load, because refresh and the pull listener pass these callbacks to
		// loadData.
		refreshCallBack = new AwardDoneRefreshCallBack(this);
		loadMoreCallBack = new AwardDoneLoadMoreCallBack(this);
	}

	@Override
	void loadData(NetCallBack callBack) {
		new AwardDoneListTask(callBack).execute(UserSession.getOpAuth(), currPage);
	}

	@Override
	void showList() {
		// Marks that a page came, so a later initData call does not load the first page again.
		isLoading = true;
		// The first call wraps conList in an adapter; later calls only report a change to it.
		if (adapter == null) {
			adapter = new AwardAdapter(conList, mContext);
			pullToRefreshListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
}
