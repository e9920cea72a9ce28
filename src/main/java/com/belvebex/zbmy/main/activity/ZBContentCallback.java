/*
 * Receives the live video's content detail and stores the ContentStruct. It sets the header title
 * when one is present and initialises commentLayout when it exists. It then shows the comment tab
 * and plays the struct's videourl unless isAirVideo is set.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.Toast;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class ZBContentCallback implements NetCallBack {
	final VideoZBActivity activity;

	ZBContentCallback(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... obj) {
		activity.dismissProgressDialog();
		if (ObjTool.isNotNull(obj)) {
			activity.videoStruct = (ContentStruct) obj[0];
			if (ObjTool.isNotNull(activity.videoStruct.getTitle())) {
				activity.header.headTitleTv.setText(activity.videoStruct.getTitle());
			}
			if (activity.commentLayout != null) {
				activity.commentLayout.initCatID(activity.catID, activity.conID, activity.title, activity.thumb, "直播播放页面");
			}
			activity.showCommentTab();
			if (!activity.isAirVideo) {
				activity.playVideo(activity.videoStruct.videourl);
			}
		}
	}

	@Override
	public void onError(Object... obj) {
		// On failure, a fixed toast is shown and then a second toast with the first error
		// argument.
		Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, obj[0] + "");
	}
}
