/*
 * Feeds a grid of CategoryStruct tiles, each a single image loaded from the address in
 * category.getImage() through the application's shared image loader. Each tile's size is worked
 * out once, when its view is inflated, from the screen width.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.ocean.util.PhoneUtil;

import java.util.List;

public class CategoryGridAdapter extends BaseAdapter {
	private List<CategoryStruct> categories;
	private Context context;

	public CategoryGridAdapter(List<CategoryStruct> categories, Context context) {
		super();
		this.categories = categories;
		Log.e("list==", "list==" + categories);
		this.context = context;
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
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated without a parent, the tile gets no layout params from its XML root, so the
			// explicit AbsListView params below set its size.
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_zhuanlan, null);
			// three cells per row, height kept at a 157:144 ratio
			final int w = ((PhoneUtil
					.getDMWidth(context)-context.getResources().getDimensionPixelOffset(R.dimen.dp10))/3);
			// Integer maths: with a 1080 px screen and a 30 px dp10, w = (1080 - 30) / 3 = 350 and
			// h = 350 * 144 / 157 = 321, the fraction dropped.
			final int h = w*144/157;
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(w, h);
			convertView.setLayoutParams(params);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CategoryStruct category = categories.get(position);
		// Called on every bind, so a recycled tile is given this position's image.
		CustomApplication.instance.getImageLoader().displayImage(
				category.getImage() ,holder.icon,
				CustomApplication.defaultImageOptions,CustomApplication.imageLoadingListener);

		return convertView;
	}

	class ViewHolder {
		ImageView icon;
	}
}
