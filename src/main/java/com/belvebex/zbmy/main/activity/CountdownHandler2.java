/*
 * Applies countdown ticks to the registration screen. Message 0 stops the timer and swaps the
 * countdown text back to the get-code button, and any other value is shown as the seconds
 * remaining.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

// 开启倒计时Handler
class CountdownHandler2 extends Handler {

	final RegActivity activity;

	CountdownHandler2(RegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.timer.cancel();
			activity.countdownTv.setVisibility(View.GONE);
			activity.getCodeBtn.setVisibility(View.VISIBLE);
		} else {
			// A tick of 45, for example, displays 45 followed by the retry text.
			activity.countdownTv.setText(msg.what + "秒后重新获取");
		}
	};
}
