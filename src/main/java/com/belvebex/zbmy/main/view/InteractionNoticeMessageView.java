/*
 * Lists a channel's notices. The constructor inflates the layout, binds the adapter to
 * allBtmConList, and sets the header-refresh and item-click listeners. It then starts the first
 * load at once, with fmid empty and order "asc". Every load goes through loadBtmConData, which
 * runs ChannelOrderTask. btmListCallBack is built on this view and receives the first load's
 * result.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.InteractionMessageAdapter;
import com.belvebex.zbmy.main.model.InteractionMessage;
import com.belvebex.zbmy.main.task.ChannelOrderTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告: a station's notices to its listeners; a pull loads the earlier ones ("desc" before fmid).
 */
public class InteractionNoticeMessageView extends LinearLayout {
	Context context;
	String channel;
	String fmid = "";
	String order = "asc";
	int index;
	List<InteractionMessage> allBtmConList = new ArrayList<InteractionMessage>();
	InteractionMessageAdapter adapter;
	PullToRefreshView mPullRefreshScrollView;
	/**
	 * Field initialisers run before the constructor body, so this callback already exists when the
	 * constructor calls loadBtmConData.
	 */
	NetCallBack btmListCallBack = new InteractionNoticeNetCallBack(this);

	public InteractionNoticeMessageView(Context context, String channel) {
		super(context);
		this.context = context;
		this.channel = channel;
		LayoutInflater.from(context).inflate(R.layout.view_interaction_notice, this);
		mPullRefreshScrollView = (PullToRefreshView) findViewById(R.id.notice_refresh);
		mPullRefreshScrollView.setOnHeaderRefreshListener(new InteractionNoticeHeaderRefreshListener(this));
		ListView listView = (ListView) findViewById(R.id.notice_lv);
		adapter = new InteractionMessageAdapter(allBtmConList, context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new InteractionNoticeItemClickListener(this));
		loadBtmConData(btmListCallBack, order);
	}

	void loadBtmConData(NetCallBack callBack, String order) {
		// The task's arguments are, in order: session auth, channel, fmid and order.
		new ChannelOrderTask(callBack).execute(UserSession.getOpAuth(), channel, fmid, order);
	}

	void fillBtmConListData(List<InteractionMessage> list) {
		// Redraws the list from the data the adapter already holds.
		adapter.notifyDataSetChanged();
	}
}
