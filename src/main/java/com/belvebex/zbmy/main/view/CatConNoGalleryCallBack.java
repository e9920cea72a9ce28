/*
 * Receives the category-content result for a CatConNoGalleryView and hides its loading view on
 * both paths. On success it stores the list and lets AppNavigator build the category views into
 * mainContainer; on error it shows the message as a toast.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/**
 * 栏目关联接口回调
 */
class CatConNoGalleryCallBack implements NetCallBack {

    final CatConNoGalleryView noGalleryView;

    CatConNoGalleryCallBack(CatConNoGalleryView view) {
        noGalleryView = view;
    }

    @Override
    public void onSuccess(Object... objs) {
        noGalleryView.disLoading(noGalleryView.loadingView);
        if (ObjTool.isNotNull(objs)) {
            // The unchecked cast expects objs[0] to be an ArrayList; any other type throws
            // ClassCastException here, after the loading view is already hidden.
            noGalleryView.catConList = (ArrayList) objs[0];
            AppNavigator.showCategoryViews(noGalleryView.mContext, noGalleryView.mainContainer, noGalleryView.catConList);
        }
    }

    @Override
    public void onError(Object... objs) {
        noGalleryView.disLoading(noGalleryView.loadingView);
        //提示异常信息
        AppTool.tsMsg(noGalleryView.mContext, objs[0] + "");
    }

}
