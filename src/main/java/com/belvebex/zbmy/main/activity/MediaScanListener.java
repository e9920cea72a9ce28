/*
 * Logs the path and resulting uri of a media scan started after an image download; Android passes
 * a null uri when the file could not be scanned.
 */
package com.belvebex.zbmy.main.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ocean.util.LogUtils;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

	final PicsWatchGalleryDowloadActivity activity;

	MediaScanListener(PicsWatchGalleryDowloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		LogUtils.e("Scanned " + path + ":");
		LogUtils.e("-> uri=" + uri);
	}

}
