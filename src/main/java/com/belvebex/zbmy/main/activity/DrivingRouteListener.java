/*
 * Starts a driving route search when the user taps a marker's info window. The start is the
 * activity's current location and the end is the tapped point. The activity is reached through the
 * MarkerClickListener that built this listener, and the route search object is the activity's own.
 */
package com.belvebex.zbmy.main.activity;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.belvebex.zbmy.main.model.BaiDuPointInfo;

class DrivingRouteListener implements InfoWindow.OnInfoWindowClickListener {
    final MarkerClickListener markerListener;
    /**
     * The point picked by MarkerClickListener from pointList, so each info window routes to its
     * own marker.
     */
    final BaiDuPointInfo info;

    DrivingRouteListener(MarkerClickListener markerClickListener, BaiDuPointInfo baiDuPointInfo) {
        this.markerListener = markerClickListener;
        this.info = baiDuPointInfo;
    }

    public void onInfoWindowClick() {
        // Both ends are built from plain latitude and longitude, copied from the current location
        // and from the point's location.
        LatLng ptCenter = new LatLng(markerListener.activity.currentLocation.getLatitude(), markerListener.activity.currentLocation.getLongitude());
        PlanNode stNode = PlanNode.withLocation(ptCenter);
        PlanNode enNode = PlanNode.withLocation(new LatLng(info.location.latitude, info.location.longitude));
        markerListener.activity.routeSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));

    }
}
