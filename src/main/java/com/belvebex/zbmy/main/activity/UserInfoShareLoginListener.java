/*
 * Platform login listener for Sina binding. On completion it shows the returned name when the
 * result map is present and logs in either case. It then posts message 1 so the handler refreshes
 * the Sina state. Errors and cancels are ignored.
 */
package com.belvebex.zbmy.main.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.util.HashMap;

class UserInfoShareLoginListener implements PlatformActionListener {

	final UserInfoActivity owner;

	UserInfoShareLoginListener(UserInfoActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		if (ObjTool.isNotNull(res)){
			LogUtils.e("新浪微博:" + res.get("name"));
			owner.sinaNameText.setText(res.get("name")+"");
		}else{
			LogUtils.e("新浪微博:"+res+"为空");
		}

		owner.handler.sendEmptyMessage(1);
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}
}
