/*
 * Binds a list of first-level CategoryStruct entries to rows that show only the category name,
 * reusing recycled rows through a view holder kept in each row's tag. getItemId returns 0 for
 * every row, so row ids can't tell items apart.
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

/**
 * 1级类别的适配器
 */
public class CategoryAdapter extends BaseAdapter {

	public List<CategoryStruct> categories;
	Context context;

	public CategoryAdapter(List<CategoryStruct> categories, Context context) {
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
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		// A row is inflated only when no recycled view is offered; the selector background is set
		// once here because every row uses the same one.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_jplm, null);
			holder = new CategoryViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setBackgroundResource(R.drawable.gv_btm_l_selector);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		CategoryStruct category = categories.get(position);
		holder.nameView.setText(category.getCatname());

		return convertView;
	}

	class CategoryViewHolder {
		TextView nameView;
		TextView countView;

	}

}
