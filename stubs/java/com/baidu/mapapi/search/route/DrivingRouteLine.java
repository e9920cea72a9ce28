// Part of the plain stand-in for the Baidu map SDK (a server-backed search service that can't be
// had here): one driving route, its length in metres and its time in seconds.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
	final int distance;
	final int duration;

	DrivingRouteLine(int distance, int duration) {
		this.distance = distance;
		this.duration = duration;
	}

	public int getDistance() {
		return distance;
	}

	public int getDuration() {
		return duration;
	}
}
