/*
 * Seeks the audio when the user lets go of the seek bar, by broadcasting the bar's position. The
 * other two callbacks do nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.widget.SeekBar;

class TxtImgSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final TxtImgActivity activity;

	TxtImgSeekBarListener(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		Intent intent = new Intent();
		// The position is sent in the "pos" extra under this action string.
		intent.setAction("com.zbmy.audio_play_one");
		intent.putExtra("pos", seekBar.getProgress());
		activity.sendBroadcast(intent);
	}
}
