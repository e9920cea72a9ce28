/*
 * Feeds a grid with menu entries, one cell each showing the entry's name; setList replaces the
 * whole list and redraws the grid.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.LeftMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The service grid of the government-affairs home: one cell a menu entry, showing its name.
 */
public class MenuGridAdapter extends BaseAdapter {
	/**
	 * The list starts empty so the grid shows nothing before setList is called, and setList needs
	 * a non-null list because getCount reads its size.
	 */
	private List<LeftMenu> menus = new ArrayList<LeftMenu>();
	private Context context;

	public MenuGridAdapter(Context context) {
		this.context = context;
	}

	public void setList(List<LeftMenu> menus) {
		this.menus = menus;
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cells are reused as they are given, and only the name text is reset, so any other part
		// of the cell layout must look the same for every entry.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_menu, parent, false);
		}
		((TextView) convertView.findViewById(R.id.menu_name)).setText(menus.get(position).getName());
		return convertView;
	}
}
