/*
 * Routes the replay page's clicks by view id: the play button goes to togglePlay and the timer
 * button to the sleep timer popup; other ids do nothing.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class AudioHuiFangClickListener implements View.OnClickListener {
	final AudioHuiFangBroadcastActivity activity;

	AudioHuiFangClickListener(AudioHuiFangBroadcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_btn:
			activity.togglePlay();
			break;
		case R.id.timer_btn:
			activity.showSleepTimer();
			break;
		}
	}
}
