/*
 * Passes the tapped area to ActCityOne.choose; positions line up because the rows are built from
 * areas in the same order.
 */
package com.belvebex.zbmy.main.area;

import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final ActCityOne activity;

	CityItemClickListener(ActCityOne activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.choose(activity.areas.get(position));
	}
}
