/*
 * List adapter for SerialStruct entries. Each row from list_item_series_item shows the entry's
 * title, entries with isPlaying set get the ser_item_bg_h background, and the rest get
 * ser_item_bg.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.SerialStruct;

import java.util.List;

public class SerialListAdapter extends BaseAdapter {

	/**
	 * Held by reference, so flipping isPlaying on an entry shows up after notifyDataSetChanged.
	 */
	private List<SerialStruct> items;
	private Context context;

	public SerialListAdapter(List<SerialStruct> items, Context context) {
		this.items = items;
		this.context = context;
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
		SerialViewHolder holder;
		if (convertView == null) {
			holder = new SerialViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_series_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.tv);
			convertView.setTag(holder);
		} else {
			holder = (SerialViewHolder) convertView.getTag();
		}
		SerialStruct item = items.get(position);
		// Both branches set a background, so a reused row never keeps the highlight of the entry
		// it showed before.
		if (item.isPlaying) {
			holder.textView.setBackgroundResource(R.drawable.ser_item_bg_h);
		} else {
			holder.textView.setBackgroundResource(R.drawable.ser_item_bg);
		}
		// Prefixing "" turns a null title into the text "null" instead of passing null to setText.
		holder.textView.setText("" + item.title);
		return convertView;
	}

	class SerialViewHolder {
		TextView textView;
	}
}
