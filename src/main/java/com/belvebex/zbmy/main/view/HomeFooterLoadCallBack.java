/*
 * Handles the result of loading another page of the home bottom list. Both outcomes end the footer
 * refresh. Success appends to the existing list; failure lowers the page counter.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class HomeFooterLoadCallBack implements NetCallBack {
    final XHomeViewNew homeView;

    HomeFooterLoadCallBack(XHomeViewNew xHomeViewNew) {
        this.homeView = xHomeViewNew;
    }

    @Override // com.ocean.net.NetCallBack
    public void onSuccess(Object... data) {
        this.homeView.mPullRefreshScrollView.onFooterRefreshComplete();
        if (ObjTool.isNotNull(data)) {
            // New items are appended rather than replacing the list, and the whole combined list
            // is rendered again.
            this.homeView.allBtmConList.addAll((ArrayList) data[0]);
            this.homeView.fillBtmConListData(this.homeView.allBtmConList);
        }
    }

    @Override // com.ocean.net.NetCallBack
    public void onError(Object... data) {
        this.homeView.mPullRefreshScrollView.onFooterRefreshComplete();
        // On failure currPage steps back by one, for example from 3 to 2, and allBtmConList stays
        // unchanged.
        this.homeView.currPage--;
    }
}
