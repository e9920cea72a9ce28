// Part of the plain stand-in for the Baidu map SDK (a renderer that can't be had here): a picture
// for the map, kept as the view or resource it was made from.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
	final View view;
	final int resourceId;

	BitmapDescriptor(View view, int resourceId) {
		this.view = view;
		this.resourceId = resourceId;
	}

	public View getView() {
		return view;
	}
}
