package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvebex.zbmy.main.adapter.ContentSummaryAdapter;

/**
 * A column's notices (公告): each row its keywords as the kind, the summary and the date.
 */
public class XConGgListView extends BaseConListView {
	ContentSummaryAdapter adapter;

	public XConGgListView(Context context) {
		this(context, null);
	}

	public XConGgListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshCallBack = new ConGgRefreshCallBack(this);
		loadMoreCallBack = new ConGgLoadMoreCallBack(this);
	}

	void showList() {
		if (adapter == null) {
			adapter = new ContentSummaryAdapter(conList, mContext);
			pullToRefreshListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
}
