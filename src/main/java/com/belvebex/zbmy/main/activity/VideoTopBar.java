package com.belvebex.zbmy.main.activity;

import android.widget.TextView;

/**
 * The title of a video screen's title bar, which the screen's callbacks set to the content's title.
 */
class VideoTopBar {
	final TextView titleText;

	VideoTopBar(Header header) {
		titleText = header.headTitleTv;
	}
}
