/*
 * Opens the picture gallery for the current article, passing catID and conID. activity.content
 * must already be loaded.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.ocean.util.TranTool;

class TxtImgPicsClickListener implements View.OnClickListener {

	final TxtImgActivity activity;

	TxtImgPicsClickListener(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("catID",activity.content.getCatid());
		bundle.putString("conID",activity.content.getId());
		TranTool.toAct(activity.context, PicsWatchGalleryActivity.class,bundle);
	}
}
