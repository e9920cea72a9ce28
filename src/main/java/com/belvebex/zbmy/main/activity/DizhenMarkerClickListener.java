/*
 * When a map marker is tapped, looks up its content item, fills a freshly inflated popup view with
 * the item's title and shows it as an info window at the marker. A tap on that window is handled
 * by a MarkerInfoWindowClickListener created for the same item.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;

class DizhenMarkerClickListener implements BaiduMap.OnMarkerClickListener{

    private InfoWindow infoWindow;
    final  DizhenMapAct    mapActivity;

    DizhenMarkerClickListener(     DizhenMapAct    act){
        mapActivity = act;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // The marker's z-index is used as the index into contentList, so markers must be added
        // with a z-index equal to their item's position in that list.
        final ContentStruct bean = (ContentStruct) mapActivity.contentList.get(marker.getZIndex());

        mapActivity.popupView = mapActivity.inflater.inflate(R.layout.map_overlay_layout, null);
        TextView tv_name = (TextView)mapActivity.popupView.findViewById(R.id.tv_name);
        TextView tv_desc = (TextView)mapActivity.popupView.findViewById(R.id.tv_desc);
        tv_name.setText(bean.getTitle());

        //****************点击infowindow**********************
        MarkerInfoWindowClickListener listener = new MarkerInfoWindowClickListener(this,bean);

        LatLng ll = marker.getPosition();

        // The popup view is drawn into a bitmap, and -47 is the window's y offset from the marker
        // position.
        infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(mapActivity.popupView), ll, -47, listener);


        //显示InfoWindow
        mapActivity.baiduMap.showInfoWindow(infoWindow);
        return false;
    }
}
