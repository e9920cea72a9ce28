/*
 * Confirms an app update from the about screen. It stops with a toast when no SD card is present
 * or the download URL is not an APK. Otherwise it starts DownloadService with the URL, save name,
 * title, icon and version code, then binds the about screen's serviceConnection to that service.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.sharesdk.R;

import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.upgrade.service.DownloadService;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;
    final SystemInfo info;

    UpdateConfirmListener(AboutActivity aboutActivity, SystemInfo systemInfo) {
        this.activity = aboutActivity;
        this.info = systemInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // External storage is checked first, before the URL is validated.
        if (!FileTool.isSDExist()) {
            AppTool.tsMsg(activity.mContext, "请插上SD卡后再下载更新程序!");
        } else if(activity.isApkFile(info.updateInfo.url)) {// apk下载地址有效，开始下载
            Intent intent = new Intent(activity.mContext, DownloadService.class);
            intent.putExtra("apkUrl", info.updateInfo.url);
            // The package name is used as the save file name.
            intent.putExtra("saveFileName", activity.mContext.getPackageName());
            intent.putExtra("titleStr", activity.getString(R.string.app_name));
            intent.putExtra("iconId", com.cdtv.protollib.R.drawable.ic_launcher);
            intent.putExtra("versioncode", info.updateInfo.getVersioncode());
            // Starting the service before binding lets the download go on after unbinding, since a
            // started service runs until it is stopped.
            activity.mContext.startService(intent);
            // With BIND_AUTO_CREATE the binding creates the service if it is not already running.
            activity.mContext.bindService(intent, activity.serviceConnection,
                    Context.BIND_AUTO_CREATE);
        } else {
            AppTool.tsMsg(activity.mContext, "APK下载地址无效,更新失败!");
        }
    }
}
