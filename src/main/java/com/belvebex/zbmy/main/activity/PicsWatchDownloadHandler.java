/*
 * Turns download result codes into long toasts for the download gallery. Code 1 reports success
 * with the image directory, code 2 reports failure, and other codes are ignored;
 * ImageDownloadListener posts these codes.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Message;

import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.api.WeakHandler;
import com.ocean.util.AppTool;

class PicsWatchDownloadHandler extends WeakHandler {

	final PicsWatchGalleryDowloadActivity activity;

	PicsWatchDownloadHandler(PicsWatchGalleryDowloadActivity activity, Object object) {
		super(object);
		this.activity = activity;
	}

	@Override
	protected void dispatch(Message msg) {
		switch (msg.what) {
		case 1:
			AppTool.tlMsg(activity.mContext, "图片成功下载到" + AppConstants.imageDir);
			break;
		case 2:
			AppTool.tlMsg(activity.mContext, "下载失败");
			break;
		}
	}

}
