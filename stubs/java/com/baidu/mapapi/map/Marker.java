// Part of the plain stand-in for the Baidu map SDK (a renderer that can't be had here): a marker
// that the map keeps.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
	private final LatLng position;
	private final int zIndex;
	private final BitmapDescriptor icon;

	Marker(MarkerOptions options) {
		position = options.position;
		zIndex = options.zIndex;
		icon = options.icon;
	}

	public LatLng getPosition() {
		return position;
	}

	public int getZIndex() {
		return zIndex;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}
}
