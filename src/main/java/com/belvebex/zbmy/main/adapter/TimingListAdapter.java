/*
 * List adapter for TimingInfo choices. Each row from list_item_timing shows the time followed by a
 * fixed suffix, and a selected entry shows its thumb image and marks the time text as selected.
 * Rows are reused through a holder on the view tag.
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
import com.belvebex.zbmy.main.model.TimingInfo;

import java.util.List;

public class TimingListAdapter extends BaseAdapter {

	private List<TimingInfo> timings;
	private Context context;

	public TimingListAdapter(List<TimingInfo> timings, Context context) {
		this.timings = timings;
		this.context = context;
	}

	@Override
	public int getCount() {
		return timings.size();
	}

	@Override
	public Object getItem(int arg0) {
		return timings.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimingViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_timing, null);
			holder = new TimingViewHolder();
			holder.timeView = (TextView) convertView
					.findViewById(R.id.time_show);
			holder.thumbView = (ImageView) convertView
					.findViewById(R.id.thumb_iv);
			convertView.setTag(holder);
		} else {
			holder = (TimingViewHolder) convertView.getTag();
		}
		TimingInfo ti = timings.get(position);
		// The time value comes before a fixed suffix, so a time of 30 shows as "30" followed by
		// that suffix.
		holder.timeView.setText(ti.getTime() + "分钟后");
		// Both branches reset visibility and selection so a recycled row does not keep the
		// previous entry's state. GONE also frees the thumb's layout space.
		if (ti.isSelect()) {
			holder.thumbView.setVisibility(View.VISIBLE);
			holder.timeView.setSelected(true);
		} else {
			holder.thumbView.setVisibility(View.GONE);
			holder.timeView.setSelected(false);
		}
		return convertView;
	}

	class TimingViewHolder {
		TextView timeView;
		ImageView thumbView;
	}

}
