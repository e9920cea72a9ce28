/*
 * Handles the reply to the startup ad request. The first image of a returned AdImageStruct is
 * saved through AdImageStore, and an action log built from the ad's id and name is sent. Startup
 * then moves on to the main screen unless an ad is already on display. A failure takes the same
 * shortcut, so when no ad is showing the welcome screen never waits on this request.
 */
package com.belvebex.zbmy.main.activity;

import android.util.Log;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.model.AdImageStruct;
import com.belvebex.zbmy.main.util.prefs.AdImageStore;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

class AdImageCallBack implements NetCallBack {
    final WelcomeActivity activity;

    AdImageCallBack(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... objects) {
        LogUtils.e("获取广告图片---------adImgBack---onSuccess");
        if (ObjTool.isNotNull(objects)) {
            AdImageStruct entity = (AdImageStruct) objects[0];
            if (ObjTool.isNotNull(entity) && ObjTool.isNotNull(entity.imgList)) {
                // Only the first entry of imgList is stored, for AdImageLoadRunnable to read back
                // through AdImageStore.getAdImage.
                AdImageStore.saveAdImage(entity.imgList.get(0));
            }
            //------------日志  start-----------
            if (ObjTool.isNotNull(entity)) {
                WelcomeActivity.AdLogInfo model = activity.new AdLogInfo();
                model.a = entity.getId();
                model.b = entity.getName();
                MATool.getInstance().sendActionLog(activity, "启动", "start", JSONHelper.toJSON(model));
                Log.e("广告图片信息", JSONHelper.toJSON(model));
            }
            //------------日志  end-----------
        }
        // AdImageLoadRunnable sets adShown when it displays a locally saved image; in that case
        // the countdown or the skip button leaves the welcome screen instead.
        if (!activity.adShown) {
            activity.enterMain();
        }
    }

    @Override
    public void onError(Object... objects) {
        if (!activity.adShown) {
            activity.enterMain();
        }
    }
}
