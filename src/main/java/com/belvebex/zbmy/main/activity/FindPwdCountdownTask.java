/*
 * Timer tick that posts the current countdown value as the handler's message code and then
 * decrements it, so 60 is sent before 59.
 */
package com.belvebex.zbmy.main.activity;

import java.util.TimerTask;

class FindPwdCountdownTask extends TimerTask {

	private NXFindPwdActivity activity;

	FindPwdCountdownTask(NXFindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(activity.countdown--);
	}

}
