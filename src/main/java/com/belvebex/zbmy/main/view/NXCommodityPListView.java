/*
 * Shows one mall channel's gifts as a PagedListView: refresh(String) stores the channel and starts
 * at page 1, loadData asks ChannelPageTask for currPage of that channel, and showList puts conList
 * on the screen.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvebex.zbmy.main.adapter.CommodityListAdapter;
import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.task.ChannelPageTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;

import java.util.ArrayList;

/**
 * The gifts of a mall channel, 20 a page; a tap opens the gift.
 */
public class NXCommodityPListView extends PagedListView {
	String channel;
	ArrayList<Commodity> conList = new ArrayList<Commodity>();
	private CommodityListAdapter adapter;

	public NXCommodityPListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both callbacks are set here, before any load, because refresh and the pull listener hand
		// them to loadData.
		refreshCallBack = new NXCommodityPListNetCallBack(this);
		loadMoreCallBack = new NXCommodityPListMoreCallBack(this);
		pullToRefreshListView.setOnItemClickListener(new CommodityPListItemClickListener(this));
	}

	public void refresh(String channel) {
		// The channel must be stored before refresh(), since loadData reads this field for the
		// request.
		this.channel = channel;
		refresh();
	}

	@Override
	void loadData(NetCallBack callBack) {
		new ChannelPageTask(callBack).execute(UserSession.getOpAuth(), currPage, channel);
	}

	@Override
	void showList() {
		// The first call wraps conList in an adapter; later calls only tell that adapter the data
		// changed.
		if (adapter == null) {
			adapter = new CommodityListAdapter(conList, mContext);
			pullToRefreshListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
}
