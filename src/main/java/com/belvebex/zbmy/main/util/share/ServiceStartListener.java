/*
 * Handles the confirm button of openOrInstall's prompt. It starts DownloadService with the URL, a
 * fixed file name, the title and a launcher icon id, then binds to the service so that
 * DownloadServiceConnection can start the download. Without external storage it only shows a
 * toast.
 */
package com.belvebex.zbmy.main.util.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cdtv.protollib.R;
import com.belvebex.zbmy.main.upgrade.service.DownloadService;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;

final class ServiceStartListener implements DialogInterface.OnClickListener {

	final Context context;

	final String apkUrl;

	final String title;

	/**
	 * 构造函数.
	 * 
	 * @param context
	 *            上下文
	 * @param apkUrl
	 *            Apk地址
	 * @param title
	 *            标题
	 */
	ServiceStartListener(Context context, String apkUrl, String title) {
		this.context = context;
		this.apkUrl = apkUrl;
		this.title = title;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 如果SD卡存在就到SD卡保存
		if (!FileTool.isSDExist()) {
			AppTool.tsMsg(context, "sdcard不存在,请sdcard后再尝试");
		}
		else {
			Intent serviceIntent = new Intent(context,
					DownloadService.class);
			serviceIntent.putExtra("apkUrl", apkUrl);
			// The saved name is the same whatever apkUrl points to.
			serviceIntent.putExtra("saveFileName", "bank_pay.apk");
			serviceIntent.putExtra("titleStr", title);
			serviceIntent.putExtra("iconId", R.drawable.ic_launcher);
			// Starting the service before binding keeps it running after the binding is dropped.
			context.startService(serviceIntent);
			context.bindService(serviceIntent, new DownloadServiceConnection(this),
					Context.BIND_AUTO_CREATE);
		}
	}

}
