/*
 * Works like DownloadClickListener but with fixed values. Without external storage it shows a
 * message. Otherwise it starts DownloadService for ApiConfig.bankPayApkUrl, saved as bank_pay.apk
 * under the title "支付控件" with the launcher icon. It then binds to the service through a
 * PaymentServiceConnection, and BIND_AUTO_CREATE creates the service if needed.
 */
package com.belvebex.zbmy.main.util.json;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cdtv.protollib.R;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.upgrade.service.DownloadService;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;

/**
 * 确认安装支付控件
 */
final class PaymentClickListener implements DialogInterface.OnClickListener {
	final Context context;
	PaymentClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!FileTool.isSDExist()) {
			AppTool.tsMsg(context, "sdcard不存在,请sdcard后再尝试");
		} else {
			Intent service = new Intent(context, DownloadService.class);
			service.putExtra("apkUrl", ApiConfig.bankPayApkUrl);
			service.putExtra("saveFileName", "bank_pay.apk");
			service.putExtra("titleStr", "支付控件");
			service.putExtra("iconId", R.drawable.ic_launcher);
			context.startService(service);
			context.bindService(service,
					new PaymentServiceConnection(this),
			          Context.BIND_AUTO_CREATE);
		}
	}
}
