/*
 * Network callback for the NXJRCDActivity screen. Success marks the screen as loaded and, when no
 * data is held yet, parses the cached file. Errors show the first result as a toast.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;

class JrcdLoadCallBack implements NetCallBack {
    final NXJRCDActivity activity;

    JrcdLoadCallBack(NXJRCDActivity nxjrcdActivity) {
        this.activity = nxjrcdActivity;
    }

    @Override
    public void onSuccess(Object... results) {
        activity.dismissProgressDialog();
        // The flag is set before the cache check, so the screen counts as loaded even if the cache
        // is what fills it.
        activity.loaded = true ;
        // nothing loaded yet: fall back to the cached file
        if(!ObjTool.isNotNull(activity.dataList))
            activity.parseData(FileTool.readFile(AppConstants.CACHE_PATH+activity.cacheFileName));
    }
    @Override
    public void onError(Object... results) {
        activity.dismissProgressDialog();
        AppTool.tsMsg(activity.mContext, results[0] + "");
    }
}
