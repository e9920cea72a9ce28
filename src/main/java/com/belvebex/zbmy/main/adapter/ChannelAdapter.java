/*
 * Adapts a list of TvInfo channels to rows showing each channel's full name and short name.
 * Recycled rows are reused through a ChannelHolder stored as the view's tag, which avoids repeated
 * view lookups. Row backgrounds alternate by position parity.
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

/**
 * 频道列表适配器
 */
public class ChannelAdapter extends BaseAdapter {
	Context context;
	/**
	 * The list is public and used directly, not copied, so changes made through it need
	 * notifyDataSetChanged before the view shows them.
	 */
	public List<TvInfo> channels;
	
	public ChannelAdapter(List<TvInfo> channels, Context context) {
		this.channels = channels;
		this.context = context;
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers cannot tell rows apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ChannelHolder holder = null;
		View view = null;
		if (convertView == null) {

			holder = new ChannelHolder();

			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.list_item_channelview_fm, null);
			
			holder.nameText = (TextView) view.findViewById(R.id.name_tv);
			holder.shortNameText = (TextView) view.findViewById(R.id.short_name_tv);
			
			// Storing the holder as the tag lets recycled rows skip findViewById.
			view.setTag(holder);

		} else {
			view = convertView;
			holder = (ChannelHolder) view.getTag();
		}

		// Positions 0, 2, 4 get the "l" selector and positions 1, 3, 5 get the "r" selector. The
		// background is set on every bind, so a recycled row does not keep the previous parity.
		if ((position % 2) == 0) {
			view.setBackgroundResource(R.drawable.gv_btm_l_selector);
		} else {
			view.setBackgroundResource(R.drawable.gv_btm_r_selector);
		}
		
		holder.nameText.setText(channels.get(position).getFc_name());
		holder.shortNameText.setText(channels.get(position).getFc_short());
		
		return view;

	}

	class ChannelHolder {
		TextView nameText;
		TextView shortNameText;
	}
}
