/*
 * Handles a refreshed home bottom list and chains a top gallery reload. Success and error both
 * call loadTopGalleryData and end the header refresh. Success also replaces allBtmConList with
 * data[0] and renders it.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class HomeRefreshCallBack implements NetCallBack {
    final XHomeViewNew homeView;

    HomeRefreshCallBack(XHomeViewNew xHomeViewNew) {
        this.homeView = xHomeViewNew;
    }

    @Override // com.ocean.net.NetCallBack
    public void onSuccess(Object... data) {
        this.homeView.isPullFresh = true;
        // The gallery reload starts before the data check, so it runs even when data is null.
        this.homeView.loadTopGalleryData();
        this.homeView.mPullRefreshScrollView.onHeaderRefreshComplete();
        if (ObjTool.isNotNull(data)) {
            this.homeView.allBtmConList = (ArrayList) data[0];
            this.homeView.fillBtmConListData(this.homeView.allBtmConList);
        }
    }

    @Override // com.ocean.net.NetCallBack
    public void onError(Object... data) {
        this.homeView.mPullRefreshScrollView.onHeaderRefreshComplete();
        this.homeView.loadTopGalleryData();
    }
}
