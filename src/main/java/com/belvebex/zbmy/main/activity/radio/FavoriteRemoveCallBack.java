/*
 * Handles the reply to a remove-from-favourites request. On success it resets ifinfavorite to 0
 * and restores the plain button; on error it toasts the first object when one is given.
 */
package com.belvebex.zbmy.main.activity.radio;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class FavoriteRemoveCallBack implements NetCallBack
{
	final AudioActivity activity;

	FavoriteRemoveCallBack(AudioActivity activit)
	{
		activity = activit;
	}

	@Override
	public void onSuccess(Object... objs)
	{
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.context, "取消收藏成功");
		// Zero is the value AudioDetailCallBack treats as not favourited.
		activity.contentStruct.ifinfavorite = 0;
		activity.favoriteButton.setBackgroundResource(R.drawable.sc);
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
