/*
 * Opens QuxianDetailActivity for the menu entry at a fixed adapter position, passing its type
 * value and name as extras, then logs the click with the menu name as label.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.model.LeftMenu;

class QuxianMenuClickListener implements View.OnClickListener {

	final QuxianActivity.MenuAdapter holder;
	final int position;

	/**
	 * position is fixed when the listener is created, so a row showing a different item needs a
	 * new listener.
	 */
	QuxianMenuClickListener(QuxianActivity.MenuAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		LeftMenu menu = holder.activity.menus.get(position);
		Intent i = new Intent(holder.activity, QuxianDetailActivity.class);
		i.putExtra("typeValue", menu.getType_value());
		i.putExtra("name", menu.getName());
		holder.activity.startActivity(i);
		// actionEvent belongs to the activity and is shared by all clicks, so each click
		// overwrites its label before it is serialized to JSON for the log.
		holder.activity.actionEvent.setLabel(menu.getName());
		MATool.getInstance().sendActionLog(holder.activity, "区县", "nav_click", JSONArray.toJSONString(holder.activity.actionEvent));

	}

}
