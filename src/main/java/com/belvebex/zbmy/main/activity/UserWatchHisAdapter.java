/*
 * Shows each watched video as a two-line row using the platform's simple_list_item_2 layout, with
 * the title on the first line and the update time on the second. It reads the list it is given
 * without copying it, so changes to that list appear after notifyDataSetChanged.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * Rows of the watch history: the video's title and when it was updated.
 */
class UserWatchHisAdapter extends BaseAdapter {

	final List<ContentStruct> watches;
	final Context context;

	UserWatchHisAdapter(List<ContentStruct> watches, Context context) {
		this.watches = watches;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Reads the live list, so the count follows every refill the activity makes.
		return watches.size();
	}

	@Override
	public Object getItem(int position) {
		return watches.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable across reloads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and both of its texts are overwritten below, so no stale title
		// or time is left behind.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		ContentStruct watch = watches.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(watch.title);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(watch.updateTime);
		return convertView;
	}
}
