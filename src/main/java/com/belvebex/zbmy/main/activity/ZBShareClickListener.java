/*
 * Handles the live player's icons by view id. Both share icons share the loaded videoStruct's url,
 * thumb and title with mLabel. The zoom icons request landscape or portrait orientation, and the
 * close icon calls goBack. Other ids do nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.share.ShareHelper;
import com.ocean.util.LogUtils;

class ZBShareClickListener implements View.OnClickListener {
	final VideoZBActivity activity;

	ZBShareClickListener(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.z_p_b_share_iv:
			// The link argument is the video's URL; videoStruct must be loaded first.
			ShareHelper.shareLink(activity.mContext, activity.videoStruct.url,
					activity.videoStruct.thumb, activity.videoStruct.getTitle(),
					activity.mLabel);
			break;
		case R.id.z_p_zoomin_iv:
			// Requesting another orientation lets the system recreate the activity unless it
			// handles configuration changes itself.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case R.id.close_iv:
			activity.goBack();
			break;
		case R.id.z_l_b_share_iv:
			LogUtils.e("mContext="+activity.mContext+",videoStruct="+activity.videoStruct+",mLabel="+activity.mLabel);
			ShareHelper.shareLink(activity.mContext, activity.videoStruct.url,
					activity.videoStruct.thumb, activity.videoStruct.getTitle(),
					activity.mLabel);
			break;
		case R.id.z_l_b_zoomout_iv:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		default:
			break;
		}

	}
}
