/*
 * Download button of the update dialog. After checking for external storage and a valid apk URL,
 * it starts DownloadService with the download details as intent extras. It also binds to the
 * service, so the connection can start the download.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cdtv.protollib.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.upgrade.service.DownloadService;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;

/**
 * 升级对话框-下载按钮
 */
class UpdateDownloadClickListener implements DialogInterface.OnClickListener {
    final WelcomeActivity activity;
    final SystemInfo info;

    UpdateDownloadClickListener(WelcomeActivity activity, SystemInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both checks show a toast and return before any service is started.
        if (!FileTool.isSDExist()) {
            AppTool.tsMsg(activity.context, "请插上SD卡后再下载更新程序!");
            return;
        }
        if (!activity.isValidUrl(info.updateInfo.url)) {
            AppTool.tsMsg(activity.context, "APK下载地址无效,更新失败!");
            return;
        }
        // 通知栏
        Intent intent = new Intent(activity.context, DownloadService.class);
        intent.putExtra("apkUrl", info.updateInfo.url);
        intent.putExtra("saveFileName", activity.context.getPackageName());
        intent.putExtra("titleStr", CustomApplication.appName);
        intent.putExtra("iconId", R.drawable.ic_launcher);
        intent.putExtra("versioncode", info.updateInfo.getVersioncode());
        activity.context.startService(intent);
        //使用onServiceConnected中得到的binder来控制Download
        activity.context.bindService(intent, activity.serviceConnection, Context.BIND_AUTO_CREATE);
    }

}
