// Part of the plain stand-in for the Baidu map SDK (a server-backed search service that can't be
// had here).
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
	void onGetDrivingRouteResult(DrivingRouteResult result);
}
