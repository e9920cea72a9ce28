/*
 * Reports an image download for the download gallery. Failure posts message 2 and success posts
 * message 1 to the activity's downloadHandler. Success then asks the media scanner to index the
 * saved file, with MediaScanListener receiving the scan result. Start and cancel events are
 * ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.media.MediaScannerConnection;
import android.os.Environment;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.net.ITask;
import com.ocean.net.ITaskListener;
import com.ocean.security.MD5Tool;
import com.ocean.util.StringTool;

class ImageDownloadListener implements ITaskListener<ITask> {
	final PicsWatchGalleryDowloadActivity activity;
	final String url;

	ImageDownloadListener(PicsWatchGalleryDowloadActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onStarted(ITask task, Object handler) {
	}

	@Override
	public void onCanceled(ITask task, Object handler) {
	}

	@Override
	public void onFail(ITask task, Object[] results) {
		activity.downloadHandler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(ITask task, Object[] results) {
		activity.downloadHandler.sendEmptyMessage(1);
		// The path is rebuilt from the url alone: external storage root, then
		// AppConstants.imageDir, then the MD5 of the url, then its image suffix. It only finds the
		// file if the download used the same naming.
		String filePath = Environment.getExternalStorageDirectory() + AppConstants.imageDir + MD5Tool.md5(url) + StringTool.getImageSuffix(url);
		MediaScannerConnection.scanFile(activity, new String[] { filePath }, null, new MediaScanListener(activity));
	}
}
