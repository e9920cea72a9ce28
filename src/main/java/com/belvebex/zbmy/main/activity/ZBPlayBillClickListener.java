/*
 * Opens LivePlayBillListActivity with the live struct, title, playBillID, replay URL, catID and
 * conID in a Bundle. It then finishes the live screen and stops playback.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ocean.util.TranTool;

class ZBPlayBillClickListener implements View.OnClickListener {
	final VideoZBActivity activity;

	ZBPlayBillClickListener(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("liStruct", activity.liveStruct);
		bundle.putString("title", activity.title);
		bundle.putString("playBillID", activity.playBillID);
		bundle.putString("android_url_hf", activity.hfUrl);
		bundle.putString("catID", activity.catID);
		bundle.putString("conID", activity.conID);
		TranTool.toActClearTop(activity.mContext, LivePlayBillListActivity.class,
				bundle);
		((Activity) activity.mContext).finish();
		// finish only schedules the teardown, so stopPlay still runs on this activity afterwards.
		activity.stopPlay();
	}
}
