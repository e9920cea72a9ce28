package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ContentItemAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.ContentActionTask;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.util.List;

/**
 * A column's list with each item's clicks: a tap tells the server (listclick), counts the click once
 * it is taken and opens the item.
 */
public class XConPListView extends BaseConListView {
	ConListAdapter conListAdapter;

	public XConPListView(Context context) {
		this(context, null);
	}

	public XConPListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshCallBack = new ConPRefreshCallBack(this);
		loadMoreCallBack = new ConPLoadMoreCallBack(this);
	}

	void showList(List<ContentStruct> list) {
		if (conListAdapter == null) {
			conListAdapter = new ConListAdapter(this, list);
			pullToRefreshListView.setAdapter(conListAdapter);
		} else {
			conListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	void openItem(ContentStruct content) {
		new ContentActionTask(new ContentHitsCallBack(conListAdapter, content)).execute(content.getCatid(), content.getId(), UserSession.getOpAuth());
		super.openItem(content);
	}

	/** The rows of ContentItemAdapter, the date followed by the item's clicks. */
	static class ConListAdapter extends ContentItemAdapter {
		/** The list view it belongs to. */
		final XConPListView listView;

		ConListAdapter(XConPListView listView, List<ContentStruct> contents) {
			super(contents, listView.mContext);
			this.listView = listView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = super.getView(position, convertView, parent);
			ContentStruct content = (ContentStruct) getItem(position);
			((TextView) row.findViewById(R.id.updatetime_tv)).setText(content.updateTime + "  " + content.hits + "次点击");
			return row;
		}
	}
}
