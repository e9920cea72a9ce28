/*
 * Handles seeking in VideoHuiFangActivity: it pauses the progress loop during a drag, shows the
 * target time, and on release rebuilds the stream URL so playback starts at the chosen point.
 */
package com.belvebex.zbmy.main.activity;

import android.net.Uri;
import android.widget.SeekBar;

import com.ocean.util.StringTool;

/** 
* 类说明 进度调节 
*/
class VideoHuiFangSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final VideoHuiFangActivity activity;

	VideoHuiFangSeekBarListener(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
		activity.seeking = true;
		// Removing 990 and 991 stops progress updates and the delayed controller hide while
		// dragging; seeking also keeps the handler from rescheduling.
		activity.handler.removeMessages(990);
		activity.handler.removeMessages(991);
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		// Progress is on a 0 to 1000 scale: with duration 600000 and progress 250, position is
		// 150000.
		long position = activity.videoView.getDuration() * progress / 1000L;
		// In ActivityInfo, 0 is landscape and 1 is portrait; this picks which bar's time label
		// updates, and in portrait a paused video is also started.
		if (activity.getRequestedOrientation() == 0) {
			if (activity.landscapeBar.currentTimeText != null)
				activity.landscapeBar.currentTimeText.setText(StringTool.stringForTime(position));
		} else if (activity.getRequestedOrientation() == 1) {
			if (activity.portraitBar.currentTimeText != null)
				activity.portraitBar.currentTimeText.setText(StringTool.stringForTime(position));
			if (activity.videoView != null && !activity.videoView.isPlaying())
				activity.videoView.start();
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
		// The new window start is startTime plus the same fraction of totalDuration: totalDuration
		// 3600000 at progress 500 adds 1800000, which seekOffset also keeps.
		activity.videoUrl = (new StringBuilder()).append(activity.liveUrl).append("&wsStreamTimeABS=").append(VideoHuiFangActivity.formatTime(activity.startTime + activity.totalDuration * seekbar.getProgress() / 1000L)).append("&wsStreamTimeABSEnd=").append(VideoHuiFangActivity.formatTime(activity.endTime)).toString();
		activity.seekOffset = activity.totalDuration * seekbar.getProgress() / 1000L;
		activity.videoView.setVideoURI(Uri.parse(activity.videoUrl));
		// Clearing seeking before sending 990 lets the progress loop restart, and 991 hides the
		// controller 3000 ms later.
		activity.seeking = false;
		activity.handler.sendEmptyMessage(990);
		activity.handler.sendEmptyMessageDelayed(991, 3000L);
	}

}
