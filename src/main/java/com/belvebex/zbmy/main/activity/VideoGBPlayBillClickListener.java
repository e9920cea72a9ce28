/*
 * Opens the play bill list: it copies title, playBillId, androidUrlHf, catId and conId into a
 * Bundle, starts LivePlayBillListActivity with TranTool.toActClearTop, then finishes this page.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ocean.util.TranTool;

class VideoGBPlayBillClickListener implements View.OnClickListener {
	final VideoGBActivity activity;

	VideoGBPlayBillClickListener(VideoGBActivity videogbactivity) {
		super();
		activity = videogbactivity;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("title", activity.title);
		bundle.putString("playBillID", activity.playBillId);
		bundle.putString("android_url_hf", activity.androidUrlHf);
		bundle.putString("catID", activity.catId);
		bundle.putString("conID", activity.conId);
		// activity.context must be an Activity, since it is cast to one to finish this page after
		// the new one starts.
		TranTool.toActClearTop(activity.context, LivePlayBillListActivity.class, bundle);
		((Activity) activity.context).finish();
	}
}
