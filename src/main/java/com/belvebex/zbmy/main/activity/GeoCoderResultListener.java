/*
 * Receives geocode and reverse-geocode results for the location overlay screen. Each method
 * returns early when the result is null or reports an error, and otherwise does nothing further,
 * so both outcomes end the same way.
 */
package com.belvebex.zbmy.main.activity;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class GeoCoderResultListener implements OnGetGeoCoderResultListener {
    final NXLocationOverlayActivity activity;

    GeoCoderResultListener(NXLocationOverlayActivity nxLocationOverlayActivity) {
        this.activity = nxLocationOverlayActivity;
    }

    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

    }

    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

    }
}
