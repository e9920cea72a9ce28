/*
 * Once the bound DownloadService connects, casts its binder to DownloadService.DownloadBinder and
 * calls startDownload, handing the download over to the service; disconnection is ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvebex.zbmy.main.upgrade.service.DownloadService;

class DownloadServiceConnection implements ServiceConnection {
    final WelcomeActivity activity;

    DownloadServiceConnection(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        //将下载任务交给服务来处理
        DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
        binder.startDownload();
    }
}
