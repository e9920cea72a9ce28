/*
 * Turns a driving search result into one line of text under the map and closes the info window, or
 * shows a toast when the result is null, failed or has no lines.
 */
package com.belvebex.zbmy.main.activity;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.ocean.util.AppTool;

/**
 * The driving route to a tapped place: its length and time under the map, the place's window
 * closed.
 */
class NXLocationRouteListener implements OnGetRoutePlanResultListener {
	final NXLocationOverlayActivity activity;

	NXLocationRouteListener(NXLocationOverlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines().isEmpty()) {
			AppTool.tsMsg(activity.mContext, "未找到驾车路线");
			return;
		}
		DrivingRouteLine line = result.getRouteLines().get(0);
		// Only the first line is used; 12345 m over 61 s shows as 12.3公里 and 2分钟, since (61 + 59)
		// / 60 rounds up.
		activity.routeTv.setText(String.format("驾车约%.1f公里，约%d分钟", line.getDistance() / 1000.0, (line.getDuration() + 59) / 60));
		activity.baiduMap.hideInfoWindow();
	}
}
