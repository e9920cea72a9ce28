/*
 * Binds schedule rows in which each PlayBillItemStruct shows its title and start time, the rows
 * alternate between two background colours, and a status view is drawn according to the item's
 * flag.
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
import com.belvebex.zbmy.main.model.PlayBillItemStruct;

import java.util.List;

/** 
 * @Description 节目单列表的适配器
 */
public class PlayBillAdapter extends BaseAdapter {
	private List<PlayBillItemStruct> items;
	private Context context;

	public PlayBillAdapter(List<PlayBillItemStruct> items, Context context ){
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
		PlayBillViewHolder holder ;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_playbill_item_list , null);
			holder = new PlayBillViewHolder ();
			holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			holder.replayView = (TextView) convertView.findViewById(R.id.huifang_tv);
			convertView.setTag(holder);
		}else{
			holder = (PlayBillViewHolder) convertView.getTag();
			holder.replayView.setBackgroundDrawable(null);//convertView复用时清除旧的背景
			holder.replayView .setText("");//清除旧的文字
		}
		
		// Even positions get light grey and odd ones white, so position 0 is grey and position 3
		// white; this is redone on every bind because rows are recycled.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(Color.rgb(245, 245, 245));
		} else {
			convertView.setBackgroundColor(Color.rgb(255, 255, 255));
		}
		
		PlayBillItemStruct item = items.get(position);
		holder.titleView.setText(item.title);
		holder.timeView.setText(item.start_time_str);
		// Flag 0 shows the replay background that matches the row's parity (position 2 gets
		// hf_jmd_1), 1 shows the live icon, and 2 and 3 hide the view. Any other flag leaves
		// visibility as the recycled row had it, with background and text already cleared above.
		switch (item.flag) {
		case 0://显示回放
			holder.replayView.setVisibility(View.VISIBLE);
			if (position % 2 == 0) {
				holder.replayView.setBackgroundResource(R.drawable.hf_jmd_1);
			} else {
				holder.replayView.setBackgroundResource(R.drawable.hf_jmd_2);
			}
			break;
		case 1://显示直播标识
			holder.replayView.setText("");
			holder.replayView.setBackgroundResource(R.drawable.live_ico2);
			holder.replayView.setVisibility(View.VISIBLE);
			break;
		case 2://不显示
			holder.replayView.setVisibility(View.GONE);
			break;
		case 3://不显示
			holder.replayView.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		
		return convertView;
	}
	class PlayBillViewHolder {
		TextView titleView;
		TextView timeView;
		TextView replayView;
	}

}
