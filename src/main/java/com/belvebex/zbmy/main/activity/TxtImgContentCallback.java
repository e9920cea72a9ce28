/*
 * Applies loaded article content to TxtImgActivity and sets up the parts it needs: favorite icons,
 * body binding, topic or normal layout, video, audio and any attached vote. The content goes into
 * activity.content first, which the other listeners read.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.VoteDataTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

class TxtImgContentCallback implements NetCallBack {

	final TxtImgActivity activity;

	TxtImgContentCallback(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... objects) {
		activity.dismissLoading();
		if (ObjTool.isNotNull(objects)) {
			activity.content = (ContentStruct) objects[0];
			// Only the saved icon is set here; an unsaved article keeps the icons it already
			// shows.
			if (activity.content.ifinfavorite > 0) {
				activity.favoriteIconTop.setImageResource(R.drawable.shoucang_ysc);
				activity.favoriteIconBottom.setImageResource(R.drawable.shoucang_ysc);
			}
			activity.bindContent();
			//数据加载成功后，根据类型判断是否为话题，进行相应的视图更新
			if ("1".equals(activity.content.isTopic)) {
				activity.topicLayout.setVisibility(View.VISIBLE);
				activity.supportText.setText(activity.content.zheng_per);
				activity.notSupportText.setText(activity.content.fan_per);
			} else {
				activity.normalLayout.setVisibility(View.VISIBLE);
			}
			//视频数据的处理
			if (ObjTool.isNotNull(activity.content.videourl)) {
				activity.initVideo();
			}
			//音频数据的准备
			if (ObjTool.isNotNull(activity.content.audiourl)) {
				LogUtils.e("audiourl==" + activity.content.audiourl);
				activity.prepareAudio();
			}
			//如果有绑定的投票，加载投票数据
			if(Integer.parseInt(activity.content.voteid) > 0){
				new VoteDataTask(activity.voteDataContext).execute(activity.content.voteid,UserSession.getOpAuth(),activity);
			}

			// The vote submit listener is installed whether or not the article has a vote.
			activity.voteView.setOnSubmitClickListener(new VoteSubmitListener(this));
		}
	}

	@Override
	public void onError(Object... objects) {
		activity.dismissLoading();
		if (objects != null) {
			AppTool.tsMsg(activity.context, objects[0] + "");
		}
	}
}
