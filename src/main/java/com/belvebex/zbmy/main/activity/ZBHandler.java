/*
 * Handler for the live screen that dismisses the progress dialog on every message and hides the
 * controller for message 991.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;

class ZBHandler extends Handler {
	final VideoZBActivity activity;

	ZBHandler(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgressDialog();
		switch (msg.what) {
		case 991:
			activity.hideController();
			break;
		}

	}

}
