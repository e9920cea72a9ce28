/*
 * List adapter that shows each CategoryStruct's catname in a row inflated from
 * list_item_jplm_channel. It reuses rows through a holder stored as the view tag, and it
 * alternates two background selectors by row parity.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter {

	/**
	 * The caller's list is kept by reference, so changes made to it show up after
	 * notifyDataSetChanged.
	 */
	public List<CategoryStruct> categories;

	Context context;

	public CategoryListAdapter(List<CategoryStruct> categories, Context context) {
		this.categories = categories;
		this.context = context;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int arg0) {
		return categories.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids can't tell rows apart and only positions do.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_jplm_channel, null);
			holder = new CategoryViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.cat_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		// Even positions (0, 2, …) get lv_selector_js and odd ones get lv_selector_os. This is set
		// on every bind because a recycled row may come from the other parity.
		if (position % 2 == 0) {
			convertView
					.setBackgroundResource(R.drawable.lv_selector_js);
		} else {
			convertView
					.setBackgroundResource(R.drawable.lv_selector_os);
		}
		holder.nameView.setText(categories.get(position).getCatname());
		return convertView;
	}

	class CategoryViewHolder {
		TextView nameView;
	}

}
