// Part of the plain stand-in for the Baidu map SDK (a server-backed search service that can't be
// had here): it answers from the point it is given, as the SDK does on the main thread, with the
// point written out as the address (it has no map data to name it).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		if (option.location != null) {
			result.error = SearchResult.ERRORNO.NO_ERROR;
			result.location = option.location;
			result.address = String.format(Locale.US, "%.5f,%.5f", option.location.latitude, option.location.longitude);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
