/*
 * Receives the recommendation request. Success stores the first result as recommendList and calls
 * showList; errors show the first result's text as a short toast.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.Toast;

import com.ocean.net.NetCallBack;

import java.util.ArrayList;

class RecommendCallback implements NetCallBack {

	final RecommendActivity activity;

	RecommendCallback(RecommendActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... t) {
		activity.recommendList = (ArrayList) t[0];
		activity.showList();
	}

	@Override
	public void onError(Object... t) {
		Toast.makeText(activity, t[0].toString(), Toast.LENGTH_SHORT).show();
	}

}
