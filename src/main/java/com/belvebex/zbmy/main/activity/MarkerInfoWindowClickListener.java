/*
 * Opens DizhenDetailAct for the content item whose info window was tapped, passing it as the
 * "bean" extra. It reaches the map activity through the marker listener that created it, then
 * hides the window on the map.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow;
import com.belvebex.zbmy.main.model.ContentStruct;

class MarkerInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener{

    final  DizhenMarkerClickListener    markerListener;
    final  ContentStruct    struct;
    MarkerInfoWindowClickListener(     DizhenMarkerClickListener    markerListener, ContentStruct struct){
        this.markerListener = markerListener;
        this.struct = struct;
    }

    @Override
    public void onInfoWindowClick() {
        Intent intent = new Intent(markerListener.mapActivity, DizhenDetailAct.class);
        intent.putExtra("bean", struct);

        markerListener.mapActivity.startActivity(intent);

        // The window is hidden after startActivity, so it is not still open on the map when the
        // user comes back.
        markerListener.mapActivity.baiduMap.hideInfoWindow();

    }
}
