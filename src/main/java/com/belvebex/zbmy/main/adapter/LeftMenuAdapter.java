/*
 * Binds side-menu LeftMenu entries to rows that show a name and an icon loaded from the entry's
 * icon address, reusing recycled rows through a holder kept in the row tag.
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
import com.belvebex.zbmy.main.model.LeftMenu;

import java.util.List;

/**
 * 侧边栏列表的适配器
 */
public class LeftMenuAdapter extends BaseAdapter {
	private List<LeftMenu> menus;
	private  Context context ;
	public LeftMenuAdapter( List<LeftMenu> menus, Context context) {
		this.menus = menus;
		this.context = context ;
	}
	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public Object getItem(int position) {
		return menus.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeftMenuViewHolder holder;
		if (convertView == null) {
			// Inflating with the parent and false gives the row the parent's layout parameters
			// without attaching it, since the list view attaches rows itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_left_menus, parent, false);
			holder = new LeftMenuViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (LeftMenuViewHolder) convertView.getTag();
		}
		
		LeftMenu menu = menus.get(position);
		holder.nameView.setText(menu.getName());
		
		// The icon is requested on every bind, recycled row or not, through the application's
		// shared loader with its default options.
		CustomApplication.instance.getImageLoader().displayImage(menu.getIcon(),holder.iconView, CustomApplication.defaultImageOptions, CustomApplication.imageLoadingListener);
		 
		
		return convertView;
	}
	
	class LeftMenuViewHolder {
		ImageView iconView;
		TextView nameView;
	}
	
}
