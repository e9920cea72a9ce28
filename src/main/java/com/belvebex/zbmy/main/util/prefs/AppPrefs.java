/*
 * Persists app-wide settings in Android SharedPreferences, always opened through the static
 * CustomApplication.mContext: a message string, a SystemInfo snapshot and the logged-in UserInfo.
 * Each save method opens a preference file, copies fields into an Editor under fixed keys and
 * commits; each read method rebuilds the object from the same keys and fills in defaults for keys
 * never written. A save and its matching read must use identical key strings. Every method catches
 * any Exception and reports it through MATool (and, except for the message methods, LogUtils), so
 * callers never see a throw and get a null or default result instead.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.LogServer;
import com.belvebex.zbmy.main.model.OtherMethod;
import com.belvebex.zbmy.main.model.Servers;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.model.UpdateInfo;
import com.belvebex.zbmy.main.model.UserInfo;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

/**
 * 保存应用程序基本信息
 */
public class AppPrefs {


    /**
     * Name of the preference file holding the user fields; clearUser2 wipes this whole file.
     */
    public static String userPrefName = "USER_INFO";
    public static  String systemPrefName = "SYSTEM_INFO_620";
    /**
     * Holds the same string as systemPrefName, so the message written by saveMessage and read back
     * by loadMessage shares one file with the system info keys.
     */
    public static String messagePrefName = "SYSTEM_INFO_620";

    /**
     * Overwrites the single stored message under "message_info"; loadMessage returns it until the
     * next call.
     */
    public static void saveMessage(String msg)
    {
        try {
            SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(messagePrefName,
                    Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            editor.putString("message_info", msg);
            editor.commit();
        } catch (Exception e) {
            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(), e.getMessage());
        }
    }


    public static String loadMessage()
    {
        // Starts empty, so a failure while opening the file returns "" rather than null.
        String msg = "";
        try {
            // When no message has been saved, the built-in default string in the getString call
            // below is returned instead.
            SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(
                    systemPrefName, Context.MODE_PRIVATE);
            // 默认留言信息
            msg =  sp.getString("message_info","\u4eb2\uff0c\u60a8\u7684\u7559\u8a00\u5df2\u6536\u5230\uff0c\u542c\u5f97\u89c1\u7684\u5feb\u4e50!");

        } catch (Exception e) {
            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(), e.getMessage());
        }
        return msg;
    }

    /*
         * 保存系统信息
         */
    public static void saveSystemInfo(SystemInfo systemInfo) {
        try {
            // 创建一个SharedPreferences对象
            SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(systemPrefName,
                    Context.MODE_PRIVATE);
            // 创建一个Editor，自动编辑内容的工具
            Editor editor = sp.edit();
            // nowTime is written on every save, but each nested block below is written only when
            // its object is present; a skipped block leaves the keys from an earlier save in
            // place, so readSystemInfo returns those older values.
            editor.putLong("nowTime", systemInfo.nowTime);
            if (ObjTool.isNotNull(systemInfo.updateInfo)) {
                editor.putString("is_update", systemInfo.updateInfo.is_update);
                editor.putString("is_update_notice", systemInfo.updateInfo.is_update_notice);
                editor.putInt("versioncode", systemInfo.updateInfo.versioncode);// 版本号
                editor.putString("name", systemInfo.updateInfo.name);// 更新名字
                editor.putString("desc", systemInfo.updateInfo.desc);// 描述
                editor.putString("url", systemInfo.updateInfo.url);// 更新地址
            }
            if (ObjTool.isNotNull(systemInfo.servers)) {
                editor.putString("mob", systemInfo.servers.getMob());
                editor.putString("fun", systemInfo.servers.getFun());// 功能地址
                editor.putString("user", systemInfo.servers.getUser());// 用户地址
                editor.putString("bbs", systemInfo.servers.getBbs());// 社区地址
            }
               if (ObjTool.isNotNull(systemInfo.logServer)) {
                    editor.putString("server_ip", systemInfo.logServer.server_ip);// 日志IP
                    editor.putInt("server_port", systemInfo.logServer.server_port);// 端口
               }

             if(ObjTool.isNotNull(systemInfo.getOtherMod())) {
                 editor.putString("mianguang", systemInfo.getOtherMod().getMianguang());
             }


            // Both flags are written on every save, whatever the nested objects above held.
            editor.putBoolean("isShowPanda", systemInfo.isShowPanda);
               editor.putBoolean("isShowShuangBai", systemInfo.isShowShuangBai);
           // commit writes synchronously on the calling thread; its boolean result is ignored.
           editor.commit();
        } catch (Exception e) {
            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(), e.getMessage());
            LogUtils.e("saveSystemInfo:" + e.getMessage());
        }
    }

    /*
     * 读取系统的相关信息
     */
    public static SystemInfo readSystemInfo() {
        SharedPreferences sp;
        // Stays null only if opening the file throws; a failure after the object is created
        // returns a partly filled SystemInfo.
        SystemInfo info = null;
        try {
            sp = CustomApplication.mContext.getSharedPreferences(systemPrefName,
                    Context.MODE_PRIVATE);
            // All nested objects are created before any key is read, so on a first run callers
            // still get non-null updateInfo, servers, logServer and OtherMethod holding the
            // defaults below.
            info = new SystemInfo();
            UpdateInfo updateInfo = new UpdateInfo();
            Servers servers = new Servers();
            LogServer logServer = new LogServer();

            updateInfo.is_update = sp.getString("is_update","");
            updateInfo.is_update_notice = sp.getString("is_update_notice","");
            // With nothing saved, versioncode reads as 50, and server_port below reads as 3333.
            updateInfo.versioncode = sp.getInt("versioncode", 50);
            updateInfo.name= sp.getString("name", "");
            updateInfo.desc = sp.getString("desc", "");
            updateInfo.url = sp.getString("url","");
            servers.setFun(sp.getString("fun", ""));
            servers.setMob(sp.getString("mob", ""));
            servers.setUser(sp.getString("user", ""));
            servers.setBbs(sp.getString("bbs",""));

            logServer.server_ip = sp.getString("server_ip","");
            logServer.server_port = sp.getInt("server_port", 3333);

            info.isShowPanda = sp.getBoolean("isShowPanda",false);
            info.isShowShuangBai = sp.getBoolean("isShowShuangBai",false);

            // A missing nowTime falls back to the current time in seconds; for example, 1234567 ms
            // becomes 1234 after the integer division.
            info.nowTime = sp.getLong("nowTime", System.currentTimeMillis()/1000);
            info.updateInfo = updateInfo;
            info.servers = servers;
            info.logServer = logServer;
            OtherMethod otherMethod = new OtherMethod();
            otherMethod.setMianguang(sp.getString("mianguang", ""));
            info.setOtherMod(otherMethod);
        } catch (Exception e) {
            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(), e.getMessage());
            LogUtils.e("SpUserUtil:readUser():" + e.getMessage());
        }

        return info;
    }

    /**
     * user偏好设置保存
     */
    public static void saveUser2(UserInfo userInfo) {
        try {
            // 创建一个SharedPreferences对象
            SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(userPrefName,
                    Context.MODE_PRIVATE);
            // 创建一个Editor，自动编辑内容的工具
            Editor editor = sp.edit();

            // Fields are written as they stand; readUser2 must read the same keys, including the
            // two checked flags under their suffixed names.
            editor.putString("userID", userInfo.userID);
            editor.putString("login_auth", userInfo.login_auth);
            editor.putString("op_auth", userInfo.getOp_auth());
            editor.putString("userName", userInfo.userName);
            editor.putString("nickName", userInfo.nickName);
            editor.putString("email", userInfo.email);
            editor.putString("mobile", userInfo.mobile);
            editor.putString("headIcon", userInfo.headIcon);
            editor.putString("openID", userInfo.openID);
            editor.putString("platform", userInfo.platform);
            editor.putString("fuAddress", userInfo.fuAddress);
            // The two counters are stored as ints; when absent, readUser2 reads allow_change_times
            // as 1 and username_change_times as 0.
            editor.putInt("allow_change_times",userInfo.allow_change_times);
            editor.putInt("username_change_times",userInfo.username_change_times);

            editor.putString("email_checked_620",userInfo.email_checked);
            editor.putString("mobile_checked_620",userInfo.mobile_checked);


            // 提交数据存入到xml文件中
            editor.commit();
        } catch (Exception e) {
            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(), e.getMessage());
            LogUtils.e("SpUserUtil:saveUser();" + e.getMessage());
        }
    }

    public static UserInfo readUser2() {
        SharedPreferences sp;
        // Null means no stored user: it is returned when the userID check fails or when reading
        // throws.
        UserInfo info = null;
        try {
            sp = CustomApplication.mContext.getSharedPreferences(userPrefName,
                    Context.MODE_PRIVATE);
            // userID acts as the presence marker: the other keys are read only when
            // ObjTool.isNotNull accepts the stored id, whose default is an empty string.
            if (sp!=null && ObjTool.isNotNull(sp.getString("userID", ""))) {
                info = new UserInfo();
                info.userID = sp.getString("userID", "");
                info.login_auth = sp.getString("login_auth", "");
                info.setOp_auth(sp.getString("op_auth", ""));
                info.userName = sp.getString("userName", "");
                info.nickName = sp.getString("nickName", "");
                info.email = sp.getString("email", "");
                info.mobile = sp.getString("mobile", "");
                info.headIcon = sp.getString("headIcon", "");
                info.openID = sp.getString("openID", "");
                info.platform = sp.getString("platform", "");
                info.fuAddress = sp.getString("fuAddress", "");
                info.mobile_checked = sp.getString("mobile_checked_620","");
                info.email_checked = sp.getString("email_checked_620","");
                info.allow_change_times = sp.getInt("allow_change_times",1);
                info.username_change_times = sp.getInt("username_change_times",0);

            }
        } catch (Exception e) {
            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(), e.getMessage());
            LogUtils.e("SpUserUtil:readUser();" + e.getMessage());
        }
        return info;
    }


    /**
     * 清除用户信息
     */
    public static void clearUser2() {
        try {
            // 创建一个SharedPreferences对象
            SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(userPrefName,
                    Context.MODE_PRIVATE);
            // 创建一个Editor，自动编辑内容的工具
            Editor editor = sp.edit();
            // clear removes every key in the user file, not only the ones saveUser2 writes, and
            // takes effect on commit.
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(), e.getMessage());
            LogUtils.e("SpUserUtil:clearUser():" + e.getMessage());
        }
    }

}
