/*
 * Fills QuxianDetailActivity's list when its content request completes. Success stores the list
 * from the first result, attaches a new ContentAdapter and swaps the loading view for the list;
 * errors toast the first result cast to String.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.Toast;

import com.ocean.net.NetCallBack;

import java.util.List;

class QuxianDetailCallback implements NetCallBack {

	final QuxianDetailActivity activity;

	QuxianDetailCallback(QuxianDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Object... t) {
		String message = (String) t[0];
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... t) {
		// Each success replaces contents and the adapter outright, so repeated loads do not
		// append.
		activity.contents = (List) t[0];
		activity.listView.setAdapter(activity.new ContentAdapter());
		activity.loadingView.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
	}

}
