/*
 * Network callback for the channel list screen. On success it stops the progress dialog. On the
 * first success only, it also picks a category, sets up the channels, loads that category's
 * content and refreshes the views. Errors show the first result as a toast.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class JplmLoadCallBack implements NetCallBack {
    final NXJPLMActivity activity;

    JplmLoadCallBack(NXJPLMActivity nxjplmActivity) {
        this.activity = nxjplmActivity;
    }

    @Override
    public void onSuccess(Object... results) {
        activity.dismissProgressDialog();
        // currentCategory is only null before the first pick, so later successes leave the chosen
        // channel alone.
        if(!ObjTool.isNotNull(activity.currentCategory)) {
            // The name and id are read from the result of findCategory right after it is assigned.
            activity.currentCategory = activity.findCategory(activity.categories);
            activity.catName = activity.currentCategory.getCatname();
            activity.catId = activity.currentCategory.getCatid();
            activity.setupChannels();
            activity.loadContent();
            activity.refreshViews();
        }
    }
    @Override
    public void onError(Object... results) {
        activity.dismissProgressDialog();
        AppTool.tsMsg(activity.mContext, results[0] + "");
    }
}
