/*
 * Handler used during auto-login on LoginActivity: message code 1 shows the loading indicator, and
 * other codes do nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 自动登录时更新界面
 *
 */
class LoginAutoHandler extends Handler
{
	private LoginActivity activity;

	LoginAutoHandler(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:
				activity.showLoading("自动登录中...");
				break;
		}
	}
}
