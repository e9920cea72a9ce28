/*
 * Forwards seek bar releases from AudioActivity to AudioPlayService as an ACTION_AUDIO_SEEK
 * broadcast. Nothing is sent while dragging, only when the touch ends.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;
import android.widget.SeekBar;

/**
 * 播放进度条监听
 * 
 */
class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final AudioActivity activity;

	AudioSeekBarListener(AudioActivity activit)
	{
		activity = activit;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		Intent seek = new Intent();
		seek.setAction(AudioPlayService.ACTION_AUDIO_SEEK);
		// The service reads this value as a percentage of the track's duration.
		seek.putExtra("pos", seekBar.getProgress());
		activity.sendBroadcast(seek);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser)
	{

	}
}
