// Part of the plain stand-in for the Baidu map SDK (a renderer that can't be had here): the map
// keeps its markers and the shown info window and draws nothing. tap and tapInfoWindow are the
// host's side, a touch on the screen that the real map would get.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private final Projection projection = new Projection();
	private OnMarkerClickListener markerClickListener;
	private InfoWindow infoWindow;

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void clear() {
		markers.clear();
		infoWindow = null;
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	public Projection getProjection() {
		return projection;
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public InfoWindow getShownInfoWindow() {
		return infoWindow;
	}

	public boolean tap(Marker marker) {
		return markerClickListener != null && markerClickListener.onMarkerClick(marker);
	}

	public void tapInfoWindow() {
		if (infoWindow != null && infoWindow.listener != null) {
			infoWindow.listener.onInfoWindowClick();
		}
	}
}
