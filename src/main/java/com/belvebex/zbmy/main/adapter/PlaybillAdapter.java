/*
 * Renders a channel's playbill as rows of program name and start time. By comparing each row's
 * times with the server clock from ServerTimeStore, it marks the row as replayable, live or
 * upcoming. Past rows open the replay screen through HuiFangClickListener, live rows open the live
 * screen through LiveClickListener, and upcoming rows are not clickable. The AudioInfo and Context
 * fields are package-visible because both listeners read them when a row is clicked.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioPlayBill;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.util.DateTool;

import java.util.List;

public class PlaybillAdapter extends BaseAdapter {
	Context context;
	AudioInfo audioInfo;
	private List<AudioPlayBill> bills;

	public PlaybillAdapter(List<AudioPlayBill> bills, Context context, AudioInfo audioInfo) {
		this.bills = bills;
		this.context = context;
		this.audioInfo = audioInfo;
	}

	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Object getItem(int position) {
		return bills.get(position);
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
					R.layout.list_item_playbill_item_list, parent, false);
			holder = new ViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.replayText = (TextView) convertView.findViewById(R.id.huifang_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row may still carry the previous row's badge background and text, so both
			// are cleared before rebinding.
			holder.replayText.setBackgroundDrawable(null);
			holder.replayText.setText("");
		}


		// Even rows get light gray 245,245,245 and odd rows white.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(Color.rgb(245, 245, 245));
		} else {
			convertView.setBackgroundColor(Color.rgb(255, 255, 255));
		}
		// Start and end times are scaled by 1000 to compare with getServerTime(). For example,
		// with start 100 and end 200, a server time of 150000 gives a live row, 250000 a replay
		// row and 50000 an upcoming one. A start equal to the server time falls through to the
		// upcoming case.
		AudioPlayBill bill = this.bills.get(position);
		holder.titleText.setText(bill.getProgram_disname());

		//时间
		String starttimeStr = DateTool.parseDateString(bill.getStarttime()*1000l, "HH:mm:ss");
		// The start time is formatted as hours, minutes and seconds after the same scaling by
		// 1000.
		holder.timeText.setText(starttimeStr);

		//直播标志
		if (bill.getEndtime()*1000l < ServerTimeStore.getServerTime()) {
			// Only rows whose end has passed get the replay badge. Its background alternates by
			// parity, in step with the row colour.
			holder.replayText.setVisibility(View.VISIBLE);
			if (position % 2 == 0) {
				holder.replayText.setBackgroundResource(R.drawable.hf_jmd_1);
			} else {
				holder.replayText.setBackgroundResource(R.drawable.hf_jmd_2);
			}
			// The listener captures this row's bill, so a recycled row that is rebound gets a
			// fresh listener for its new bill.
			convertView.setOnClickListener(new HuiFangClickListener(this, bill));
		} else if (bill.getStarttime()*1000l < ServerTimeStore.getServerTime() && bill.getEndtime()*1000l > ServerTimeStore.getServerTime()) {
			// Live rows show only the live icon as background, with no badge text.
			holder.replayText.setText("");
			holder.replayText.setBackgroundResource(R.drawable.live_ico2);
			holder.replayText.setVisibility(View.VISIBLE);
			convertView.setOnClickListener(new LiveClickListener(this, bill));
		} else {
			holder.replayText.setText("");
			holder.replayText.setVisibility(View.GONE);
			convertView.setOnClickListener(null);
			// setOnClickListener(null) alone leaves the row clickable, so clickable is switched
			// off as well; the other branches set a listener, which makes the row clickable again.
			convertView.setClickable(false);
		}
		return convertView;
	}

	class ViewHolder {
		TextView titleText;
		TextView timeText;
		TextView replayText;
	}
}
