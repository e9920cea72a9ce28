/*
 * Receives content details for VideoHuiFangActivity, sets the title and comment section, then asks
 * the activity for the play URL; errors dismiss loading and show the message.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/** 
* 类说明 获取内容详情 
*/
class VideoHuiFangContentCallback implements NetCallBack {
	final VideoHuiFangActivity activity;

	VideoHuiFangContentCallback(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onSuccess(Object args[]) {
		activity.dismissLoading();
		if (ObjTool.isNotNull(args)) {
			activity.content = (ContentStruct) args[0];
			if (ObjTool.isNotNull(activity.content.getTitle()))
				activity.topBar.titleText.setText(activity.content.getTitle());
			// The comment fragment is optional; when it is null, only the title and the play URL
			// request happen.
			if (activity.commentFragment != null)
				activity.commentFragment.initCatID(activity.catId, activity.conId, activity.commentType, activity.commentSource, "VideoHuifang");
			// The play URL is requested only after content has been stored.
			activity.requestPlayUrl();
		}
	}

	@Override
	public void onError(Object args[]) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, (new StringBuilder()).append(args[0]).toString());
	}
}
