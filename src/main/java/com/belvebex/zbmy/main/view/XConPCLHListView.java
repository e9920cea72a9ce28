package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvebex.zbmy.main.adapter.ContentListAdapter;

/**
 * A column page's list (the column tabs' pages): text rows, picture sets as a strip of three.
 */
public class XConPCLHListView extends BaseConListView {
	ContentListAdapter adapter;

	public XConPCLHListView(Context context) {
		this(context, null);
	}

	public XConPCLHListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshCallBack = new ConPclhRefreshCallBack(this);
		loadMoreCallBack = new ConPclhLoadMoreCallBack(this);
	}

	void showList() {
		if (adapter == null) {
			adapter = new ContentListAdapter(conList, mContext);
			pullToRefreshListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
}
