// Part of the plain stand-in for the Baidu map SDK (a renderer that can't be had here): screen
// points of one fixed zoom level, a plain equirectangular projection with PIXELS_PER_DEGREE.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
	static final double PIXELS_PER_DEGREE = 100000;

	public Point toScreenLocation(LatLng point) {
		return new Point((int) Math.round(point.longitude * PIXELS_PER_DEGREE), (int) Math.round(-point.latitude * PIXELS_PER_DEGREE));
	}

	public LatLng fromScreenLocation(Point point) {
		return new LatLng(-point.y / PIXELS_PER_DEGREE, point.x / PIXELS_PER_DEGREE);
	}
}
