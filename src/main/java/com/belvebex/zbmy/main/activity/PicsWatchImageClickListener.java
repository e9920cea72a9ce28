package com.belvebex.zbmy.main.activity;

import android.view.Gravity;
import android.view.View;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneImageView;

/**
 * A tap on a picture of the download view opens it alone, to zoom.
 */
class PicsWatchImageClickListener implements View.OnClickListener {

	final PicsWatchGalleryDowloadActivity activity;

	PicsWatchImageClickListener(PicsWatchGalleryDowloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new PopupWindowOneImageView(activity, activity.imageUrls.get(activity.currentPosition - 1))
				.showAtLocation(v, Gravity.CENTER, 0, 0);
	}
}
