/*
 * Builds and shows a map info window above a tapped marker. The marker's z-index is used as the
 * position of its point in pointList. A title and address layout is inflated into the activity's
 * fields and turned into a bitmap. The window is wired to a DrivingRouteListener for that point.
 */
package com.belvebex.zbmy.main.activity;

import android.graphics.Point;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.BaiDuPointInfo;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final NXLocationOverlayActivity activity;

    MarkerClickListener(NXLocationOverlayActivity nxLocationOverlayActivity) {
        this.activity = nxLocationOverlayActivity;
    }

    public boolean onMarkerClick(final Marker marker) {
        activity.infoView = activity.getLayoutInflater().inflate(R.layout.custom_text_view, null);
        activity.titleTv = (TextView) activity.infoView.findViewById(R.id.title);
        activity.addressTv = (TextView) activity.infoView.findViewById(R.id.address);
        // This relies on each marker's z-index having been set to its index in pointList when it
        // was added.
        final BaiDuPointInfo info = activity.pointList.get(marker.getZIndex());

        //获取marker的经纬度
        LatLng ll = marker.getPosition();
        //获取marker在屏幕坐标系中的坐标
        Point p = activity.baiduMap.getProjection().toScreenLocation(ll);
        // Moving the anchor up in screen space places the window above the marker, e.g. a marker
        // drawn at y=500 gives an anchor at y=453.
        p.y -= 47;
        // The shifted screen point is converted back to a map coordinate, because InfoWindow takes
        // a LatLng.
        LatLng llInfo = activity.baiduMap.getProjection().fromScreenLocation(p);
        InfoWindow.OnInfoWindowClickListener listener = new DrivingRouteListener(this, info);
        activity.titleTv.setText(info.title);
        activity.addressTv.setText(info.address);
        // Besides the moved anchor, a y offset of -47 is also passed, and the window's view is
        // rendered into a bitmap.
        activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(activity.infoView), llInfo, -47, listener);
        activity.baiduMap.showInfoWindow(activity.infoWindow);
        return false;
    }
}
