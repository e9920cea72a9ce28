/*
 * Routes the live radio screen's three buttons by view id: play toggles playback, the timer button
 * opens the sleep timer, and the message button opens AudioMessageActivity with this channel's
 * fc_id under "channel".
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class LivingClickListener implements View.OnClickListener {
	final AudioLivingBroadcastActivity activity;

	LivingClickListener(AudioLivingBroadcastActivity activity) {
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
		case R.id.message_btn:
			activity.startActivity(new Intent(activity, AudioMessageActivity.class).putExtra("channel", activity.channel.getFc_id()));
			break;
		}
	}
}
