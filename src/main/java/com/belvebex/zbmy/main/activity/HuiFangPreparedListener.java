/*
 * Runs when the Vitamio player has prepared a replay. It writes timing strings onto the activity
 * and sizes the video view from the video's aspect ratio. It applies the layout for the current
 * orientation and wires tap-to-toggle. Then it starts playback at lastPosition and schedules the
 * loading cover to hide. startMillis, given at construction, is subtracted from the current server
 * time to give prepareDuration.
 */
package com.belvebex.zbmy.main.activity;

import android.content.res.Configuration;
import android.widget.RelativeLayout;

import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.util.PhoneUtil;

import io.vov.vitamio.MediaPlayer;

class HuiFangPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoHuiFangActivity activity;
	final long startMillis;

	HuiFangPreparedListener(VideoHuiFangActivity activity, long startMillis) {
		this.activity = activity;
		this.startMillis = startMillis;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.preparedTime = "" + ServerTimeStore.getServerTime();
		// Integer division truncates to whole seconds, so a wait of 2500 ms becomes "2s".
		activity.prepareDuration = ((ServerTimeStore.getServerTime() - startMillis) / 1000)
				+ "s";
		activity.loadDuration = ((activity.loadEndTime - activity.loadStartTime) / 1000) + "s";

		// Height over width; 720/1280 = 0.5625, so a 1080 px wide screen gets a 607 px tall view.
		// A zero width keeps the previous ratio.
		if (mp.getVideoWidth() > 0) {
			activity.videoRatio = (float) mp.getVideoHeight() / mp.getVideoWidth();
		}
		activity.videoParams = new RelativeLayout.LayoutParams(
				PhoneUtil.getDMWidth(activity.mContext),
				(int) (PhoneUtil.getDMWidth(activity.mContext) * activity.videoRatio));
		activity.videoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		activity.videoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			activity.showLandscape();
		} else {
			activity.showPortrait();
		}
		// The toggle listener is attached only once the player is prepared, so taps before that do
		// not show the controller.
		activity.touchView.setOnTouchListener(new HuiFangPlayToggleListener(this));

		mp.start();
		mp.seekTo(activity.lastPosition); // 跳到上次停留的位置

		activity.hideController();
		// The controller is hidden right away. The loading cover is hidden 2000 ms later on the
		// activity's handler.
		activity.handler.postDelayed(new HuiFangHideControlsTask(this), 2000);
	}
}
