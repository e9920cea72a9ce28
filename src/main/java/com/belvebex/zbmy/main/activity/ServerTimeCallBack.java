/*
 * Handles the startup system-info reply for WelcomeActivity. A SystemInfo result is saved, and its
 * log server, flags, service hosts and server-minus-device clock gap go into global config.
 * Analytics is then initialized and the first-run flag is read. Next, the update prompt is shown
 * when the server's versionCode is higher; otherwise a first run clears the column cache and
 * startup continues. Each failure schedules another attempt 2 s later.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.util.prefs.AppPrefs;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;
import com.ocean.util.StringTool;

import java.io.File;

/**
 * 获取系统时间
 */
class ServerTimeCallBack implements NetCallBack {
    final WelcomeActivity activity;

    ServerTimeCallBack(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... objects) {
        activity.dismissProgressDialog();
        // Counted before the null check, so an empty reply also counts as a success.
        activity.serverTimeSuccessCount++;

        if (ObjTool.isNotNull(objects)) {
            SystemInfo entity = (SystemInfo) objects[0];
            AppPrefs.saveSystemInfo(entity);
            //日志服务器
            ApiConfig.logHost = entity.logServer.server_ip;
            ApiConfig.logPort = entity.logServer.server_port;
            // Only the exact string "1" means forced; UpdateCancelClickListener reads this flag.
            AppConstants.isForceUpdate = "1".equals(entity.updateInfo.is_update);
            AppConstants.isShowPanda = entity.isShowPanda;
            AppConstants.isShowShuangBai = entity.isShowShuangBai;
            LogUtils.e("获取时间成功---------serverTimeCallBack---onSuccess" + entity.nowTime);
            // The gap is in seconds: a server nowTime of 1000 with a device clock of 990500 ms
            // gives 1000 − 990 = 10.
            ServerTimeStore.saveTimeDiff2(entity.nowTime - System.currentTimeMillis() / 1000);
            StringTool.setSysGapTime(entity.nowTime - System.currentTimeMillis() / 1000);
            if (entity.servers != null) {
                ApiConfig.mobHost = entity.servers.getMob();
                ApiConfig.funHost = entity.servers.getFun();
                ApiConfig.ucHost = entity.servers.getUser();
            }
            // Must stay after the log host, port and time gap are set above, since it takes them
            // here.
            MATool.initialize(CustomApplication.getAppContext(),
                    ServerTimeStore.getTimeDiff(), CustomApplication.logAppKey, ApiConfig.logHost, ApiConfig.logPort,
                    CustomApplication.location, UserSession.getUserId(), CustomApplication.logChannelId,
                    CustomApplication.logDeviceId);
            if (entity.servers != null && ObjTool.isNotNull(entity.servers.getBbs())) {
                ApiConfig.bbsUrl = entity.servers.getBbs();
                ApiConfig.bbsUploadPicUrl = ApiConfig.bbsUrl + "/upload/upload_pic";
            }
            // Without servers, these calls re-apply the hosts ApiConfig already held.
            ApiConfig.useMobHost(ApiConfig.mobHost);
            ApiConfig.useFunHost(ApiConfig.funHost);
            ApiConfig.useUcHost(ApiConfig.ucHost);
            //判断 是否是第一次进入
            SharedPreferences sharedPreferences = activity.getSharedPreferences(
                    "Pref_File", Context.MODE_PRIVATE);
            activity.editor = sharedPreferences.edit();
            // The key embeds the app version, so the first-run flag starts over as true (the
            // default) after each version change.
            activity.firstTimeKey = "firstTime" + PhoneUtil.getApplicationVersion(activity.context);
            activity.isFirstTime = sharedPreferences.getBoolean(activity.firstTimeKey, true);
            PackageInfo pi = null;
            try {
                pi = activity.context.getPackageManager().getPackageInfo(activity.context.getPackageName(), 0);
                // This path does not call continueStartup; the update dialog's buttons resume
                // startup or exit.
                if (entity.updateInfo.versioncode > pi.versionCode) {//有新版本
                    //--显示升级提示
                    activity.showUpdateTip(entity);
                    Log.e("versioncode=", entity.updateInfo.versioncode + "");
                } else {
                    // A launch that stopped at the update prompt is not recorded, so the next
                    // launch still counts as the first.
                    if (activity.isFirstTime) {// 如果是第一次进入，应用进入时，清除文件缓存
                        FileTool.delSDFileRecursion(new File(AppConstants.mainColumnDir));
                        activity.isFirstTime = false;
                        activity.editor.putBoolean(activity.firstTimeKey, activity.isFirstTime);
                        activity.editor.commit();
                        LogUtils.e("第一次进入");
                        //welcome日志
                        MATool.getInstance().sendActionLog(activity.context, "欢迎页面", "frist_start", "");
                    }
                    activity.continueStartup();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Object... objects) {
        activity.dismissProgressDialog();
        activity.serverTimeRetryCount++;
        // Retries go through the activity's handler 2000 ms after each failure.
        activity.handler.postDelayed(new ServerTimeRetryRunnable(this), 2000);
        LogUtils.e("获取时间失败，重新尝试---------serverTimeCallBack---onError" + activity.serverTimeRetryCount);
    }

}
