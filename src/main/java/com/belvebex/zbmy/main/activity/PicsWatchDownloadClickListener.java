/*
 * Handles clicks on the download gallery. The back button returns via goBack, the download button
 * saves the image at the current position, and other ids are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class PicsWatchDownloadClickListener implements View.OnClickListener {

	final PicsWatchGalleryDowloadActivity activity;

	PicsWatchDownloadClickListener(PicsWatchGalleryDowloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headLeft:
			activity.goBack();
			break;
		case R.id.img_download:
			// 保存到本地
			if (activity.imageUrls.size() >= activity.currentPosition) {
				// currentPosition is 1-based, so position 1 saves imageUrls index 0.
				activity.downloadImage(activity.imageUrls.get(activity.currentPosition - 1));
			}
			break;
		}
	}

}
