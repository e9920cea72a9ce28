package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * One of the on-demand screen's control bars (portrait or landscape): play/pause, the progress and
 * the time played.
 */
class VideoDBControls {
	final View bar;
	final TextView playView;
	final SeekBar seekBar;
	final TextView timeText;

	VideoDBControls(View bar, int playId, int seekId, int timeId) {
		this.bar = bar;
		playView = (TextView) bar.findViewById(playId);
		seekBar = (SeekBar) bar.findViewById(seekId);
		timeText = (TextView) bar.findViewById(timeId);
		seekBar.setMax(1000);
	}
}
