/*
 * Applies the audio service's broadcasts to the replay screen, and keeps only those whose "url"
 * extra matches its playUrl.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvebex.zbmy.main.util.UrlUtils;

/** The audio service's reports about the replay: a second played, paused, resumed, stopped or ended. */
class HuiFangStatusReceiver extends BroadcastReceiver {
	final AudioHuiFangBroadcastActivity activity;

	HuiFangStatusReceiver(AudioHuiFangBroadcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Until playUrl is set, no report reaches the screen.
		if (activity.playUrl == null || !UrlUtils.isSame(activity.playUrl, intent.getStringExtra("url"))) {
			return;
		}
		String action = intent.getAction();
		// Each ACTION_STATUS_START report calls tick exactly once.
		if (AudioPlayService.ACTION_STATUS_START.equals(action)) {
			activity.tick();
		} else if (AudioPlayService.ACTION_WIDGET_START.equals(action)) {
			activity.setPlaying(true);
		} else if (AudioPlayService.ACTION_WIDGET_PAUSE.equals(action)) {
			activity.setPlaying(false);
		} else if (AudioPlayService.ACTION_WIDGET_STOP.equals(action) || AudioStatus.ended(intent)) {
			activity.setStopped();
		}
	}
}
