/*
 * Shows each string of the list as one row from list_item_search_hot_his. It uses an inflater
 * created once from the context in the constructor and a holder on the view tag for recycled rows.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Public and held by reference, so callers can add or clear entries in place and then refresh
	 * the list.
	 */
	public List<String> items;

	public SearchHistoryAdapter(List<String> items, Context context) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHistoryViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.list_item_search_hot_his, null);
			holder = new SearchHistoryViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.tv);
			convertView.setTag(holder);
		} else {
			holder = (SearchHistoryViewHolder) convertView.getTag();
		}
		String item = items.get(position);
		// Each bind overwrites the text that a recycled row held before.
		holder.textView.setText(item);
		return convertView;
	}

	class SearchHistoryViewHolder {
		TextView textView;
	}
}
