/*
 * Starts a manual refresh of the home bottom list on click. Only when the view's uuid passes
 * ObjTool.isNotNull does it show the header refresh and call loadBtmConData2 with that uuid and
 * "1".
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.ocean.util.ObjTool;

class HomeRefreshClickListener implements View.OnClickListener {
    final XHomeViewNew homeView;

    HomeRefreshClickListener(XHomeViewNew xHomeViewNew) {
        this.homeView = xHomeViewNew;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (ObjTool.isNotNull(this.homeView.uuid)) {
            this.homeView.mPullRefreshScrollView.headerRefreshing();
            this.homeView.loadBtmConData2(this.homeView.interestListTaskCallBack, this.homeView.uuid, "1");
        }
    }
}
