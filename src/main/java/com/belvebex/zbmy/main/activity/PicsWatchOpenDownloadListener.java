package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.view.View;

/**
 * A tap on a picture of the set opens the set's download view at that picture.
 */
class PicsWatchOpenDownloadListener implements View.OnClickListener {

	final PicsWatchGalleryActivity activity;

	PicsWatchOpenDownloadListener(PicsWatchGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PicsWatchGalleryDowloadActivity.class);
		intent.putStringArrayListExtra("imageUrls", activity.imageUrls);
		intent.putExtra("index", activity.currentPosition - 1);
		activity.startActivity(intent);
	}
}
