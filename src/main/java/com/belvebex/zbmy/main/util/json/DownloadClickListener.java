/*
 * On a dialog click, checks for external storage and either shows a message or starts
 * DownloadService with the given URL and title, saving as bank_pay.apk with the launcher icon. It
 * then binds to the same service through a new DownloadServiceConnection, so the service is both
 * started and bound; BIND_AUTO_CREATE creates it if it is not running.
 */
package com.belvebex.zbmy.main.util.json;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cdtv.protollib.R;
import com.belvebex.zbmy.main.upgrade.service.DownloadService;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;

/**
 * 确认下载
 */
final class DownloadClickListener implements DialogInterface.OnClickListener {
	final Context context;
	final String apkUrl;
	final String title;

	DownloadClickListener(Context context, String apkUrl, String title) {
		this.context = context;
		this.apkUrl = apkUrl;
		this.title = title;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!FileTool.isSDExist()) {
			AppTool.tsMsg(context, "sdcard不存在,请sdcard后再尝试");
		} else {
			Intent service = new Intent(context, DownloadService.class);
			service.putExtra("apkUrl", apkUrl);
			service.putExtra("saveFileName", "bank_pay.apk");
			service.putExtra("titleStr", title);
			service.putExtra("iconId", R.drawable.ic_launcher);
			context.startService(service);
			context.bindService(service,
					new DownloadServiceConnection(this),
			          Context.BIND_AUTO_CREATE);
		}
	}
  
}
