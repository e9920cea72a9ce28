/*
 * Feeds a list view of radio stations from a list the caller owns. getView reuses rows through a
 * ViewHolder kept in each row's tag. For each row it sets the station name, loads the logo through
 * the app's shared image loader with the default options, and binds a fresh AudioBillClickListener
 * for that station to the bill button.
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
import com.belvebex.zbmy.main.model.AudioInfo;

import java.util.List;

/**
 * The radio stations: logo and name, and a 节目单 button that opens the station's play bill.
 */
public class AudioInfoAdapter extends BaseAdapter {
	/**
	 * The list is held by reference, so the caller's later changes show up after
	 * notifyDataSetChanged.
	 */
	private List<AudioInfo> infos;
	Context context;

	public AudioInfoAdapter(List<AudioInfo> infos, Context context) {
		this.infos = infos;
		this.context = context;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The three views are looked up only when a row is first inflated, which avoids repeating
		// the lookups on every scroll.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_audio_info, parent, false);
			holder = new ViewHolder();
			holder.logoView = (ImageView) convertView.findViewById(R.id.audio_logo_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.audio_name_tv);
			holder.billView = convertView.findViewById(R.id.audio_bill_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AudioInfo info = infos.get(position);
		holder.nameView.setText(info.getFc_name());
		CustomApplication.instance.getImageLoader().displayImage(info.getFc_logo(), holder.logoView,
				CustomApplication.defaultImageOptions, CustomApplication.imageLoadingListener);
		// A new listener is set on each bind because a reused row may still carry the listener of
		// the station it showed before.
		holder.billView.setOnClickListener(new AudioBillClickListener(this, info));
		return convertView;
	}

	class ViewHolder {
		ImageView logoView;
		TextView nameView;
		View billView;
	}
}
