/*
 * Handles the reply to an add-to-favourites request. On success it stores the returned id as
 * ifinfavorite and switches the button to the favourited image; on error it toasts the first
 * object.
 */
package com.belvebex.zbmy.main.activity.radio;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class FavoriteAddCallBack implements NetCallBack
{
	final AudioActivity activity;

	FavoriteAddCallBack(AudioActivity activit)
	{
		activity = activit;
	}

	@Override
	public void onSuccess(Object... objs)
	{
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.context, "收藏成功");

		// A positive value later marks the item as favourited in AudioDetailCallBack.
		activity.contentStruct.ifinfavorite = (Long) objs[0];
		activity.favoriteButton.setBackgroundResource(R.drawable.sc2);
	}

	@Override
	public void onError(Object... objs)
	{
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.context, objs[0] + "");
	}
}
