/*
 * Shows the online count from a network reply in the activity's count view, prefixed with a label;
 * errors are ignored.
 */
package com.belvebex.zbmy.main.activity.radio;

import com.ocean.net.NetCallBack;

/**
 * 从服务器读取数据回调接口
 * 
 */
class OnlineCountCallBack implements NetCallBack
{
	final AudioHuiFangBroadcastActivity activity;

	OnlineCountCallBack(AudioHuiFangBroadcastActivity activit)
	{
		activity = activit;
	}

	@Override
	public void onSuccess(Object... objs)
	{
		activity.onlineCountView.setText("在线人数:" + objs[0]);
	}

	@Override
	public void onError(Object... objs)
	{
	}
}
