/*
 * Handles the reply to the About screen's update check. It hides the loading indicator, then
 * compares the server's version code with the installed package's version code. It either opens
 * the update dialog or shows a toast, and on error it toasts the first argument.
 */
package com.belvebex.zbmy.main.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.belvebex.zbmy.main.model.SystemInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class AboutUpdateCallBack implements NetCallBack {

	private AboutActivity activity;

	AboutUpdateCallBack(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... obj) {
		activity.dismissLoading();
		if (ObjTool.isNotNull(obj)) {
			SystemInfo info = (SystemInfo) obj[0];
			try {
				PackageInfo pi = activity.context.getPackageManager().getPackageInfo(activity.context.getPackageName(), 0);
				// The test is strictly greater, so an equal server code (12 against an installed
				// 12) counts as up to date.
				if (info.updateInfo.versioncode > pi.versionCode) {
					AboutActivity.showUpdateDialog(activity, info);
				} else {
					AppTool.tlMsg(activity.context, "恭喜已经是最新版本！");
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissLoading();
		AppTool.tlMsg(activity.context, "" + obj[0]);
	}

}
