/*
 * Lists ContentStruct entries as rows with a thumbnail, title and description, and routes every
 * row tap through one shared PersonalItemClickListener. Each row's clickable layout carries its
 * position as a tag, which the listener reads to find the entry in contents.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * 名人堂 的每一个
 */
public class PersonalAdapter extends BaseAdapter {

	Context context;
	List<ContentStruct> contents;// 每项需求的数据
	/**
	 * One instance serves all rows and tells them apart only by the Integer tag set on itemLayout
	 * in getView.
	 */
	View.OnClickListener itemClickListener = new PersonalItemClickListener(
			this);

	public PersonalAdapter(Context context, List<ContentStruct> contents) {
		this.context = context;
		this.contents = contents;
	}

	@Override
	public int getCount() {
		// Both branches yield contents.size(), so an empty list shows no rows.
		return contents.size() == 0 ? 0 : contents.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null; the click listener reads adapter.contents directly instead.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonalViewHolder holder;
		// 每次都重新创建视图，不复用 convertView
		if (true) {
			convertView = View.inflate(context, R.layout.persoanl_item, null);
			holder = new PersonalViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_personalname);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_description);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rel_item);
			convertView.setTag(holder);
		} else {
			holder = (PersonalViewHolder) convertView.getTag();
		}

		ContentStruct content = contents.get(position);
		
		// thumb is read as a field and loaded with the application's thumbnail options.
		CustomApplication.instance.getImageLoader().displayImage(content.thumb,holder.iconView, CustomApplication.thumbImageOptions, CustomApplication.imageLoadingListener);
		
		
		holder.titleView.setText(content.getTitle());
		holder.descriptionView.setText(content.getDescription());
		// The tag must be an Integer, because the click listener casts it back to look up the
		// entry.
		holder.itemLayout.setTag(position);
		holder.itemLayout.setOnClickListener(itemClickListener);
		return convertView;
	}

	class PersonalViewHolder {
		ImageView iconView;
		TextView titleView;
		TextView descriptionView;
		RelativeLayout itemLayout;
	}

}
