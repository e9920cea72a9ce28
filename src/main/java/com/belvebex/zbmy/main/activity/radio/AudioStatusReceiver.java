/*
 * Applies the audio service's broadcasts to an AudioActivity screen, and ignores any broadcast
 * whose "url" extra names another stream.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvebex.zbmy.main.util.UrlUtils;

/** The audio service's reports about the item's audio: progress, paused, resumed, stopped or ended. */
class AudioStatusReceiver extends BroadcastReceiver {
	final AudioActivity activity;

	AudioStatusReceiver(AudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// While no item is loaded (contentStruct is null), every report is dropped.
		if (activity.contentStruct == null || !UrlUtils.isSame(activity.contentStruct.audiourl, intent.getStringExtra("url"))) {
			return;
		}
		String action = intent.getAction();
		// This is tested before the progress branch because an end report has the same
		// ACTION_AUDIO_PLAY_STATE action but carries pos -1, which would otherwise reach
		// showProgress.
		if (AudioStatus.ended(intent) || AudioPlayService.ACTION_WIDGET_STOP.equals(action)) {
			activity.setStopped();
		} else if (AudioPlayService.ACTION_AUDIO_PLAY_STATE.equals(action)) {
			// The extra key "currentPostion" is read as spelled, and both extras default to 0 when
			// absent.
			activity.showProgress(AudioStatus.pos(intent), intent.getLongExtra("currentPostion", 0), intent.getLongExtra("duration", 0));
		} else if (AudioPlayService.ACTION_WIDGET_START.equals(action)) {
			activity.setPlaying(true);
		} else if (AudioPlayService.ACTION_WIDGET_PAUSE.equals(action)) {
			activity.setPlaying(false);
		}
	}
}
