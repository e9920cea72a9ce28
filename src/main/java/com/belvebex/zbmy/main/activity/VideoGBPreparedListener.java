/*
 * Once the player is prepared, hides the loading view, loads the live thumbnail into thumbView
 * when liveInfo is present, and starts playback.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.util.ObjTool;

import io.vov.vitamio.MediaPlayer;

/** 
* 播放准备事件监听器 
*/
class VideoGBPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoGBActivity activity;

	VideoGBPreparedListener(VideoGBActivity videogbactivity) {
		super();
		activity = videogbactivity;
	}

	@Override
	public void onPrepared(MediaPlayer mediaplayer) {
		System.out.println("\u64AD\u653E\u5F00\u59CB\u4E86");
		activity.loadingView.setVisibility(View.GONE);
		// The thumbnail uses the app-wide image loader, default options and loading listener held
		// by CustomApplication.
		if (ObjTool.isNotNull(activity.liveInfo))
			CustomApplication.instance.getImageLoader().displayImage(activity.liveInfo.thumb_mob, activity.thumbView, CustomApplication.defaultImageOptions, CustomApplication.imageLoadingListener);
		// Playback begins here as soon as preparation completes.
		mediaplayer.start();
	}
}
