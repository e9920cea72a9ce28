/*
 * Timer task that posts the current countdown value to the registration handler and then
 * decrements it, so a start of 60 sends 60, 59 and so on down to 0.
 */
package com.belvebex.zbmy.main.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	final RegActivity activity;

	CountdownTask(RegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.countdownHandler.sendEmptyMessage(activity.countdown--);
	}

}
