/*
 * List adapter showing each TvInfo's fc_name and fc_short in a row from list_item_channelview_tv.
 * The row's two TextViews are looked up once and cached in a holder on the view tag, and row
 * backgrounds alternate between gv_btm_l_selector and gv_btm_r_selector.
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

public class ChannelViewAdapter extends BaseAdapter {

	/**
	 * Held by reference, so edits to the caller's list appear after notifyDataSetChanged.
	 */
	public List<TvInfo> tvInfos;

	Context context;

	public ChannelViewAdapter(List<TvInfo> tvInfos, Context context) {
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
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelViewHolder holder;
		// A null convertView means there is no row to reuse, so one is inflated and given a new
		// holder. Otherwise the holder from getTag is reused and findViewById is skipped.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_channelview_tv, null);
			holder = new ChannelViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name_tv);
			holder.shortNameView = (TextView) convertView
					.findViewById(R.id.short_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ChannelViewHolder) convertView.getTag();
		}
		// Even positions take gv_btm_l_selector and odd ones take gv_btm_r_selector, reset on each
		// bind since rows are reused. For example, position 3 gets gv_btm_r_selector.
		if (position % 2 == 0) {
			convertView
					.setBackgroundResource(R.drawable.gv_btm_l_selector);
		} else {
			convertView
					.setBackgroundResource(R.drawable.gv_btm_r_selector);
		}
		holder.nameView.setText(tvInfos.get(position).getFc_name());
		holder.shortNameView.setText(tvInfos.get(position).getFc_short());
		return convertView;
	}

	class ChannelViewHolder {
		TextView nameView;

		TextView shortNameView;
	}
}
