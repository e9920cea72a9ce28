/*
 * Lists LiveItemStruct channels, each with a thumbnail and the item's title shown in the
 * current-play text view. The row layout's own title and its replay icon are hidden once, at
 * inflation. The current-play label view is left as the layout defines it.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class LiveChannelAdapter extends BaseAdapter {
	private ArrayList<LiveItemStruct> items;
	private Context context;

	public LiveChannelAdapter(ArrayList<LiveItemStruct> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.list_item_channellistnew, null);
			holder = new ViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title_tv);
			holder.huikan = (ImageView) convertView.findViewById(R.id.huikan);
			holder.curPlayTitle = (TextView) convertView
					.findViewById(R.id.cur_play_tit_tv);
			holder.curPlayText = (TextView) convertView
					.findViewById(R.id.cur_play_tv);
			holder.thumb = (ImageView) convertView.findViewById(R.id.thumb_iv);
			// These are set only when inflating; recycled rows keep them hidden because nothing
			// here shows them again.
			holder.titleText.setVisibility(View.GONE);
			holder.huikan.setVisibility(View.GONE);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Removes a click listener that a recycled row may still hold on the replay icon.
			holder.huikan.setOnClickListener(null);
		}
		LiveItemStruct item = items.get(position);
		holder.curPlayText.setText(item.title);
		item.getCurPlayIndex();

		// Loaded on every bind through the ImageLoader singleton with the thumbnail options, so
		// the picture matches the current item.
		ImageLoader.getInstance().displayImage(item.getThumb_mob(),
				holder.thumb, CustomApplication.thumbImageOptions);

		return convertView;
	}

	class ViewHolder {
		public ImageView thumb;
		ImageView huikan;
		TextView titleText;
		TextView curPlayTitle;
		TextView curPlayText;
	}
}
