package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * One of the replay screen's control bars (portrait or landscape): play/pause, the progress in the
 * programme and the time played.
 */
class VideoHuiFangControls {
	final View bar;
	final TextView playView;
	final SeekBar seekBar;
	final TextView currentTimeText;

	VideoHuiFangControls(View bar, int playId, int seekId, int timeId) {
		this.bar = bar;
		playView = (TextView) bar.findViewById(playId);
		seekBar = (SeekBar) bar.findViewById(seekId);
		currentTimeText = (TextView) bar.findViewById(timeId);
		seekBar.setMax(1000);
	}
}
