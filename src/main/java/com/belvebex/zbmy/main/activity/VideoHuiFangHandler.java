/*
 * Drives VideoHuiFangActivity's progress loop and controller hiding; every message first dismisses
 * loading.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;

class VideoHuiFangHandler extends Handler {
	final VideoHuiFangActivity activity;

	VideoHuiFangHandler(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.dismissLoading();
		switch (message.what) {
		case 990: 
			activity.updateProgress();
			// Message 990 reschedules itself every 1000 ms only while not seeking, with the
			// controller shown and video playing; failing any condition ends the loop.
			if (!activity.seeking && activity.controllerShown && activity.videoView.isPlaying()) {
				Message message2 = obtainMessage(990);
				activity.handler.sendMessageDelayed(message2, 1000L);
			}
			break;

		case 991: 
			activity.hideController();
			break;
		}
	}
}
