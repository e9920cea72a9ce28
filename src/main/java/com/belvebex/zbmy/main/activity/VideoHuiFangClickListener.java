/*
 * Routes clicks on the VideoHuiFangActivity player buttons by view id to play toggles, orientation
 * changes, favorites, the l_left_sq action, sharing and closing; unlisted ids are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.share.ShareHelper;

class VideoHuiFangClickListener implements View.OnClickListener {
	final VideoHuiFangActivity activity;

	VideoHuiFangClickListener(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// Back switches to portrait only when it is not already portrait.
		case R.id.l_back_tv:
			if (activity.orientationMode != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		case R.id.l_btm_playpause_iv:
			activity.toggleLandscapePlay();
			break;

		// Zoom-out keeps the same portrait guard as the back button.
		case R.id.l_btm_zoomout_iv:
			if (activity.orientationMode != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		// Both favorite buttons call toggleFavorite, so the activity decides whether to add or
		// remove.
		case R.id.l_left_sc:
			activity.toggleFavorite();
			break;

		case R.id.l_left_sq:
			activity.onLeftSqClick();
			break;

		case R.id.p_play_pause_iv:
			activity.togglePortraitPlay();
			break;

		// Full-screen requests landscape without checking the current orientation.
		case R.id.p_t_qp:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;

		case R.id.p_t_sc:
			activity.toggleFavorite();
			break;

		case R.id.p_t_share:
			// Shares content.url, thumb and getTitle(); content must be set before this button is
			// used.
			ShareHelper.shareLink(activity.context, activity.content.url, activity.content.thumb, activity.content.getTitle(), activity.shareListener);
			break;

		case R.id.p_zoomin_iv:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;

		case R.id.close_iv:
			activity.closePlayer();
			break;
		}
	}
}
