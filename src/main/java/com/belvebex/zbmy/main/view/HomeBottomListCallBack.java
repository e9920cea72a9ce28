/*
 * Handles the network result for the home bottom list. Both outcomes end the header refresh. On
 * success, the list in data[0] replaces allBtmConList and is rendered.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class HomeBottomListCallBack implements NetCallBack {
    final XHomeViewNew homeView;

    HomeBottomListCallBack(XHomeViewNew xHomeViewNew) {
        this.homeView = xHomeViewNew;
    }

    @Override // com.ocean.net.NetCallBack
    public void onSuccess(Object... data) {
        // isPullFresh is set on every success, before the data check, so it is true even when data
        // is null.
        this.homeView.isPullFresh = true;
        this.homeView.mPullRefreshScrollView.onHeaderRefreshComplete();
        if (ObjTool.isNotNull(data)) {
            this.homeView.allBtmConList = (ArrayList) data[0];
            this.homeView.fillBtmConListData(this.homeView.allBtmConList);
        }
    }

    @Override // com.ocean.net.NetCallBack
    public void onError(Object... data) {
        this.homeView.mPullRefreshScrollView.onHeaderRefreshComplete();
    }
}
