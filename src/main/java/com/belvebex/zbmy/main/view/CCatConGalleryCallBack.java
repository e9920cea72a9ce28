package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class CCatConGalleryCallBack implements NetCallBack {
    final CCatConGalleryView ccatGalleryView;

    CCatConGalleryCallBack(CCatConGalleryView cCatConGalleryView) {
        this.ccatGalleryView = cCatConGalleryView;
    }

    @Override // com.ocean.net.NetCallBack
    public void onSuccess(Object... data) {
        this.ccatGalleryView.disLoading(this.ccatGalleryView.loadingView);
        if (ObjTool.isNotNull(data)) {
            // Menus load only after gallery data arrives, so the menu request is chained behind
            // this one.
            this.ccatGalleryView.topGalleryList = (ArrayList) data[0];
            this.ccatGalleryView.loadMenusData();
        }
    }

    @Override // com.ocean.net.NetCallBack
    public void onError(Object... data) {
        // This path hides the loading view and shows the message, built with "" so that a null message becomes "null".
        this.ccatGalleryView.disLoading(this.ccatGalleryView.loadingView);
        AppTool.tsMsg(this.ccatGalleryView.mContext, data[0] + "");
    }
}
