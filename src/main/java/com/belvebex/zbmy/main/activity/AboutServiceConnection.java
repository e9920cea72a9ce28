/*
 * Starts a download as soon as a bound DownloadService connects, by casting the received binder to
 * DownloadService.DownloadBinder and calling startDownload; disconnection is ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvebex.zbmy.main.upgrade.service.DownloadService;

class AboutServiceConnection implements ServiceConnection {
	final AboutActivity activity;

	AboutServiceConnection(AboutActivity activity) {
		this.activity = activity;
	}

	public void onServiceDisconnected(ComponentName name) {
	}

	public void onServiceConnected(ComponentName name, IBinder service) {
		((DownloadService.DownloadBinder) service).startDownload();
	}
}
