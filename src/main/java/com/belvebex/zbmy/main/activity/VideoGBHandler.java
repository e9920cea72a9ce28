/*
 * Dismisses loading in VideoGBActivity for every message it receives; message 991 also hides the
 * controls, and any other code does only the dismissal.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;

/** 
* 消息处理 Handler 
*/
class VideoGBHandler extends Handler {
	final VideoGBActivity activity;

	VideoGBHandler(VideoGBActivity videogbactivity) {
		super();
		activity = videogbactivity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.dismissLoading();
		switch (message.what) {
		case 991: 
			activity.hideControls();
			break;

		default:
			break;
		}
	}
}
