/*
 * Routes clicks on the player buttons to VideoDBActivity by view id, covering play toggling,
 * orientation changes, favorites, sharing and closing; ids not listed are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.share.ShareHelper;

/** 
* 类说明 按钮点击监听器 
*/
class VideoDBClickListener implements View.OnClickListener {
	final VideoDBActivity activity;

	VideoDBClickListener(VideoDBActivity videodbactivity) {
		super();
		activity = videodbactivity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// In portrait this back button does nothing.
		case R.id.l_back_tv:
			if (activity.orientationMode != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		case R.id.l_btm_playpause_iv:
			activity.toggleLandscapePlay();
			break;

		// Same guarded portrait request as the back button, made only when orientationMode is not
		// already portrait.
		case R.id.l_btm_zoomout_iv:
			if (activity.orientationMode != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		// This button only adds; unlike p_t_sc it never removes a favorite.
		case R.id.l_left_sc:
			activity.addFavorite();
			break;

		case R.id.p_play_pause_iv:
			activity.togglePortraitPlay();
			break;

		// Landscape is requested without any guard, unlike the portrait cases.
		case R.id.p_t_qp:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;

		// A positive ifinfavorite selects removal: 3 calls removeFavorite, while 0 or a negative
		// value calls addFavorite.
		case R.id.p_t_sc:
			if (activity.currentContent.ifinfavorite > 0L)
				activity.removeFavorite();
			else
				activity.addFavorite();
			break;

		case R.id.p_t_share:
			// Shares the current content's url, thumb and title, and reports results to
			// activity.shareListener.
			ShareHelper.shareLink(activity.context, activity.currentContent.url, activity.currentContent.thumb, activity.currentContent.getTitle(), activity.shareListener);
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
