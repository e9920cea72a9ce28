/*
 * Opens VideoDBActivity for the loaded article, passing its catid, id and title as catID, conID
 * and conTitle. activity.content must already be set, or a click throws a NullPointerException.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.ocean.util.TranTool;

/**
 * The article's video: opens the video screen for the article.
 */
class TxtImgVideoClickListener implements View.OnClickListener {

	final TxtImgActivity activity;

	TxtImgVideoClickListener(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("catID", activity.content.getCatid());
		bundle.putString("conID", activity.content.getId());
		bundle.putString("conTitle", activity.content.title);
		TranTool.toAct(activity.context, VideoDBActivity.class, bundle);
	}
}
