/*
 * Receives the scrolling announcement list for XDemoActivity: on success the first argument is
 * taken as an ArrayList and handed to showAnnouncements when non-null, while on failure only a log
 * line with the activity's tag is written and the screen is left as it is.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/**
 * 获取滚动公告
 */
class AnnouncementCallBack implements NetCallBack {
    final XDemoActivity activity;

    AnnouncementCallBack(XDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... objects) {
        if (ObjTool.isNotNull(objects)) {
            ArrayList entities = (ArrayList) objects[0];
            if (ObjTool.isNotNull(entities)) {
                activity.showAnnouncements(entities);
            }
        }
    }

    @Override
    public void onError(Object... objects) {
        LogUtils.e(activity.tag + "-------------ConListAnnounmentTask------onError");
    }
}
