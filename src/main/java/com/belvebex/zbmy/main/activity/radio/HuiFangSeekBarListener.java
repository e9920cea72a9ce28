/*
 * Handles the replay seek bar in AudioHuiFangBroadcastActivity. When the touch ends, it stores the
 * bar's progress in the activity's seekProgress and calls startPlay(1), so a seek restarts
 * playback from the stored position.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.pm.ActivityInfo;
import android.widget.SeekBar;

class HuiFangSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final AudioHuiFangBroadcastActivity activity;

	HuiFangSeekBarListener(AudioHuiFangBroadcastActivity activit)
	{
		activity = activit;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser)
	{
		long dest = seekBar.getProgress();
		if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
		{

		} else if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
		{

		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// seekProgress must be set before startPlay, which runs next.
		activity.seekProgress = seekBar.getProgress();
		activity.startPlay(1);

	}
}
