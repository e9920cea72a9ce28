/*
 * List adapter showing each CategoryStruct's catname in a row from list_item_xhome_channel,
 * reusing rows through a holder kept as the view tag. Unlike CategoryListAdapter, it leaves row
 * backgrounds to the layout.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;

import java.util.List;

public class HomeChannelAdapter extends BaseAdapter {

	/**
	 * Held by reference, so edits to the caller's list appear after notifyDataSetChanged.
	 */
	public List<CategoryStruct> categories;

	Context context;

	public HomeChannelAdapter(List<CategoryStruct> categories, Context context) {
		this.categories = categories;
		this.context = context;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int arg0) {
		return categories.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeChannelViewHolder holder;
		// No row to reuse, so one is inflated with a null parent and its TextView is cached in a
		// new holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_xhome_channel, null);
			holder = new HomeChannelViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.cat_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (HomeChannelViewHolder) convertView.getTag();
		}
		// Set on every bind because a reused row still shows the name of the item it last held.
		holder.nameView.setText(categories.get(position).getCatname());
		return convertView;
	}

	class HomeChannelViewHolder {
		TextView nameView;
	}

}
