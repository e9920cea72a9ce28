/*
 * Receives the result of the category-content request for a CCatConGalleryView. On either outcome
 * it first hides the view's loading indicator, then either stores the returned list and refreshes
 * the gallery or shows the error as a toast.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/**
 * 栏目关联接口回调
 */
class CatConGalleryCallBack implements NetCallBack {

    final CCatConGalleryView galleryView;

    CatConGalleryCallBack(CCatConGalleryView view) {
        galleryView = view;
    }

    @Override
    public void onSuccess(Object... objs) {
        // The loading view is hidden before the null check, so it never stays on screen when the
        // result is null.
        galleryView.disLoading(galleryView.loadingView);
        if (ObjTool.isNotNull(objs)) {
            galleryView.catConList = (ArrayList) objs[0];
            galleryView.updateConListData();
        }
    }

    @Override
    public void onError(Object... objs) {
        galleryView.disLoading(galleryView.loadingView);
        //提示异常信息
        AppTool.tsMsg(galleryView.mContext, objs[0] + "");
    }
}
