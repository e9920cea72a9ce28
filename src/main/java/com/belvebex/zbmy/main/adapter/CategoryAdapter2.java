/*
 * Shows CategoryStruct entries as rows of a channel-style list, with only the category name filled
 * in. The replay icon and the current-play texts from the row layout are hidden when a row is
 * first inflated. Rows alternate two background selectors and two icon images by position.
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
import com.belvebex.zbmy.main.model.CategoryStruct;

import java.util.ArrayList;

public class CategoryAdapter2 extends BaseAdapter {
	private ArrayList<CategoryStruct> categories;
	private Context context;
	private String keyword="";

	public CategoryAdapter2(ArrayList<CategoryStruct> categories,Context context,String keyword){
		this.categories=categories;
		this.context=context;
		this.keyword=keyword;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Hiding happens only at inflation; recycled rows keep those views hidden because nothing
		// in this adapter makes them visible again.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.list_item_channellist, null);
			holder = new ViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title_tv);
			holder.huikan = (ImageView) convertView.findViewById(R.id.huikan);
			holder.huikan.setVisibility(View.GONE);
			holder.curPlayTitle = (TextView) convertView
					.findViewById(R.id.cur_play_tit_tv);
			holder.curPlayTitle.setVisibility(View.GONE);
			holder.curPlayText = (TextView) convertView
					.findViewById(R.id.cur_play_tv);
			holder.curPlayText.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Clears any click listener a recycled row may still carry on the replay icon.
			holder.huikan.setOnClickListener(null);
		}
		// Even positions use the first selector and icon, odd ones the second; for example rows 0,
		// 2 and 4 share one look and rows 1 and 3 the other.
		if(position%2==0){
			convertView.setBackgroundResource(R.drawable.zb_lv_selector_os);
			holder.huikan.setImageResource(R.drawable.hf_anniu_1);
		}else{
			convertView.setBackgroundResource(R.drawable.zb_lv_selector_js);
			holder.huikan.setImageResource(R.drawable.hf_anniu_2);
		}
		CategoryStruct category = categories.get(position);
		holder.titleText.setText(category.catname);

		return convertView;
	}


	class ViewHolder {
		ImageView huikan;
		TextView titleText;
		TextView curPlayTitle;
		TextView curPlayText;
	}
}
