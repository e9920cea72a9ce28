/*
 * Handles the network result for the home top gallery. Both outcomes end the header refresh.
 * Success replaces allGalleryList with data[0] and renders it; error shows the message in data[0]
 * as a toast.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class HomeGalleryCallBack implements NetCallBack {
    final XHomeViewNew homeView;

    HomeGalleryCallBack(XHomeViewNew xHomeViewNew) {
        this.homeView = xHomeViewNew;
    }

    @Override // com.ocean.net.NetCallBack
    public void onSuccess(Object... data) {
        this.homeView.mPullRefreshScrollView.onHeaderRefreshComplete();
        if (ObjTool.isNotNull(data)) {
            // The gallery list is stored on the view before rendering, so later code sees the same
            // list.
            this.homeView.allGalleryList = (ArrayList) data[0];
            this.homeView.fillGalleryData(this.homeView.allGalleryList);
        }
    }

    @Override // com.ocean.net.NetCallBack
    public void onError(Object... data) {
        this.homeView.mPullRefreshScrollView.onHeaderRefreshComplete();
        AppTool.tsMsg(this.homeView.context, data[0].toString());
    }
}
