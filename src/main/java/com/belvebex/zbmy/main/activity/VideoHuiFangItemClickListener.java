/*
 * Switches VideoHuiFangActivity to the tapped episode; tapping the position already in
 * selectedIndex does nothing, so the current episode is not reloaded.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

/** 
* 选集 
*/
class VideoHuiFangItemClickListener implements AdapterView.OnItemClickListener {
	final VideoHuiFangActivity activity;

	VideoHuiFangItemClickListener(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		if (activity.selectedIndex != position)
			activity.selectEpisode(position);
	}
}
