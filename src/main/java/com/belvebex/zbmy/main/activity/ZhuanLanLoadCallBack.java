package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;

class ZhuanLanLoadCallBack implements NetCallBack {
    final ZhuanLanActivity activity;

    ZhuanLanLoadCallBack(ZhuanLanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... objects) {
        activity.dismissProgressDialog();
        // isRefreshed is set on every success. The cached file for catId is shown when no
        // cached content is displayed yet or when it differs from what is displayed.
        activity.isRefreshed = true;
        String content = FileTool.readFile(AppConstants.mainColumnDir + activity.catId);
        if (!ObjTool.isNotNull(activity.cachedContent) || !activity.cachedContent.equals(content)) {
            activity.showCachedCategories(content);
        }
    }

    @Override
    public void onError(Object... objects) {
        activity.dismissProgressDialog();
        // The message shown is taken from the first callback argument.
        AppTool.tsMsg(activity.context, objects[0] + "");
    }
}
