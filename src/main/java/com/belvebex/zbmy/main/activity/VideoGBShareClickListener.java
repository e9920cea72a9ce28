/*
 * Handles the share, full-screen and close buttons of VideoGBActivity by view id; unmatched ids
 * are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.share.ShareHelper;

/** 
* 类说明 分享、全屏切换与关闭按钮点击监听 
*/
class VideoGBShareClickListener implements View.OnClickListener {
	final VideoGBActivity activity;

	VideoGBShareClickListener(VideoGBActivity videogbactivity) {
		super();
		activity = videogbactivity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// Both share buttons use one branch, passing thumb, title and shareListener along with the
		// URL; content must already be loaded or this throws.
		case R.id.z_p_b_share_iv:
		case R.id.z_l_b_share_iv:
			// The link argument is the content URL.
			ShareHelper.shareLink(activity.context, activity.content.url, activity.content.thumb, activity.content.title, activity.shareListener);
			break;

		case R.id.z_l_b_zoomout_iv:
			// Both switches happen unconditionally.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		// Landscape is requested directly, with no check of the current orientation.
		case R.id.z_p_zoomin_iv:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;

		case R.id.close_iv:
			activity.closePlayer();
			break;
		}
	}
}
