/*
 * Once the bound DownloadService connects, casts the binder to DownloadService.DownloadBinder and
 * starts the download, and it ignores disconnection. The cast depends on the service returning
 * that binder type, and the stored owner is never read.
 */
package com.belvebex.zbmy.main.util.share;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvebex.zbmy.main.upgrade.service.DownloadService;

/**
 * 下载服务连接.
 */
class DownloadServiceConnection implements ServiceConnection {
	
	final ServiceStartListener owner;

	/**
	 * 构造函数.
	 * 
	 * @param owner 宿主
	 */
	DownloadServiceConnection(ServiceStartListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onServiceDisconnected(ComponentName arg0) {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		((DownloadService.DownloadBinder) binder).startDownload();
	}
}
