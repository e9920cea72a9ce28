/*
 * Receives content details for VideoGBActivity, fills in the title and comment section, then
 * starts LiveUrlTask2 on the URL-decoded videourl so the stream address arrives at
 * activity.liveUrlCallback.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.LiveUrlTask2;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.net.URLDecoder;

/** 
* 类说明 获取内容后请求直播地址 
*/
class VideoGBContentCallback implements NetCallBack {
	final VideoGBActivity activity;

	VideoGBContentCallback(VideoGBActivity videogbactivity) {
		super();
		activity = videogbactivity;
	}

	@Override
	public void onSuccess(Object... args) {
		// Loading is dismissed on both paths, even when args fails the check.
		activity.dismissLoading();
		if (ObjTool.isNotNull(args)) {
			activity.content = (ContentStruct) args[0];
			if (ObjTool.isNotNull(activity.content.title))
				activity.topBar.titleText.setText(activity.content.title);
			// The comment fragment is optional; when it is null, the title, comment view and
			// address request still run.
			if (activity.commentFragment != null)
				activity.commentFragment.initCatID(activity.catId, activity.conId, activity.commentType, activity.commentSource, "\u76F4\u64AD\u64AD\u653E\u9875\u9762");
			activity.showComments();
			(new LiveUrlTask2(activity.liveUrlCallback)).execute(new String[] { URLDecoder.decode(activity.content.videourl) });
		}
	}

	@Override
	public void onError(Object... args) {
		activity.dismissLoading();
		// The toast shows the string form of args[0], so at least one element is needed.
		AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
	}
}
