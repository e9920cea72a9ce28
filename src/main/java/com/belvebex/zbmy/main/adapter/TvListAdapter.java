/*
 * List adapter showing each TvInfo's fc_short in cat_name_tv1 and fc_name in cat_name_tv2 of a row
 * from list_item_tv_channel. The two views are found once per inflated row and cached in a holder
 * on the view tag.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.TvInfo;

import java.util.List;

public class TvListAdapter extends BaseAdapter {

	/**
	 * Public and held by reference, so callers may replace entries and refresh with
	 * notifyDataSetChanged.
	 */
	public List<TvInfo> tvInfos;

	Context context;

	public TvListAdapter(List<TvInfo> tvInfos, Context context) {
		this.tvInfos = tvInfos;
		this.context = context;
	}

	@Override
	public int getCount() {
		return tvInfos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return tvInfos.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TvViewHolder holder;
		// Only a fresh row pays for findViewById, and reused rows get their holder back from
		// getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_tv_channel, null);
			holder = new TvViewHolder();
			holder.shortNameView = (TextView) convertView
					.findViewById(R.id.cat_name_tv1);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.cat_name_tv2);
			convertView.setTag(holder);
		} else {
			holder = (TvViewHolder) convertView.getTag();
		}
		holder.shortNameView.setText(tvInfos.get(position).getFc_short());
		holder.nameView.setText(tvInfos.get(position).getFc_name());
		return convertView;
	}

	class TvViewHolder {
		TextView shortNameView;
		TextView nameView;
	}
}
