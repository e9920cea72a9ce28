/*
 * Forwards every handler message to refreshPlayback, whatever its content. Returning false lets
 * the Handler still run its own handleMessage.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;

class TxtImgMessageCallback implements Handler.Callback {

	final TxtImgActivity activity;

	TxtImgMessageCallback(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message message) {
		activity.refreshPlayback();
		return false;
	}
}
