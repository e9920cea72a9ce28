/*
 * Handles the reply to an audio detail request for AudioActivity. On success it stores the
 * returned ContentStruct in the activity, marks the favourite button, shows the title and
 * thumbnail, and starts playback only when an audio URL is present. Both success and error dismiss
 * the progress dialog first, and an error shows its first object as a toast.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.text.Html;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

class AudioDetailCallBack implements NetCallBack
{
	final AudioActivity activity;

	AudioDetailCallBack(AudioActivity activit)
	{
		activity = activit;
	}

	@Override
	public void onSuccess(Object... objs)
	{
		activity.dismissProgressDialog();
		if (ObjTool.isNotNull(objs))
		{
			activity.contentStruct = (ContentStruct) objs[0];
			// Any positive ifinfavorite counts as already favourited; zero or less leaves the
			// button's current background unchanged.
			if(activity.contentStruct.ifinfavorite>0){
				activity.favoriteButton.setBackgroundResource(R.drawable.sc2);
			}

			activity.playingTitleView.setText("正在播放："+activity.contentStruct.title);
			CustomApplication.instance.getImageLoader().displayImage(activity.contentStruct.thumb,
					activity.thumbImageView , CustomApplication.defaultImageOptions,
					CustomApplication.imageLoadingListener);
			if (ObjTool.isNotNull(activity.contentStruct.audiourl))
			{
				LogUtils.e("audiourl==" + activity.contentStruct.audiourl);
				// The HTML body is rendered only together with playback, so a detail without
				// audiourl leaves the content view untouched.
				activity.contentTextView.setText(Html.fromHtml(activity.contentStruct.content));
				// 开始播放
				activity.startPlay(1);
			}

		}
	}

	@Override
	public void onError(Object... objs)
	{
		activity.dismissProgressDialog();
		if (objs != null)
		{
			AppTool.tsMsg(activity.context, objs[0] + "");
		}

	}
}
