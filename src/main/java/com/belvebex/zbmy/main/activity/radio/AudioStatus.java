package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;

/** Reads the audio service's progress broadcasts (ACTION_AUDIO_PLAY_STATE). */
class AudioStatus {
	/** pos -1: the stream ended or couldn't be played. */
	static boolean ended(Intent intent) {
		return AudioPlayService.ACTION_AUDIO_PLAY_STATE.equals(intent.getAction()) && pos(intent) < 0;
	}

	/** The percentage played (a long), or -1 (an int) at the end. */
	static long pos(Intent intent) {
		Object pos = intent.getExtras() == null ? null : intent.getExtras().get("pos");
		return pos instanceof Number ? ((Number) pos).longValue() : 0;
	}
}
