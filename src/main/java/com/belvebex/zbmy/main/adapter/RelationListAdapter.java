/*
 * List adapter that shows the title of each ContentStruct in a row inflated from
 * list_item_relation. The row's TextView is cached in a holder set as the view tag, so recycled
 * rows skip the lookup.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

public class RelationListAdapter extends BaseAdapter {

	/**
	 * Held by reference, so changes to the caller's list appear once notifyDataSetChanged is
	 * called.
	 */
	private List<ContentStruct> items;
	private Context context;

	public RelationListAdapter(List<ContentStruct> items, Context context) {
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
		RelationViewHolder holder;
		// No row to reuse, so one is inflated with a null parent and given a new holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_relation, null);
			holder = new RelationViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (RelationViewHolder) convertView.getTag();
		}
		ContentStruct item = items.get(position);
		// Overwrites the title the recycled row showed before.
		holder.titleView.setText(item.getTitle());
		return convertView;
	}

	class RelationViewHolder {
		TextView titleView;
	}

}
