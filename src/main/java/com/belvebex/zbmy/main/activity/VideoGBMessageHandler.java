/*
 * Passes the text of messages whose what is 1 to VideoGBActivity.updateMessage and ignores all
 * other messages.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;

/** 
* Handler,更新消息 
*/
class VideoGBMessageHandler extends Handler {
	final VideoGBActivity activity;

	VideoGBMessageHandler(VideoGBActivity videogbactivity) {
		super();
		activity = videogbactivity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 1) {
			// message.obj must be a String or null, or the cast throws.
			String text = (String) message.obj;
			activity.updateMessage(text);
		}
	}
}
