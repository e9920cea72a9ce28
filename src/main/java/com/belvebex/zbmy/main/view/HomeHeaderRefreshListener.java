/*
 * Handles pull-down on XHomeViewNew. With a uuid set, it reloads through loadBtmConData2 and
 * interestListTaskCallBack; otherwise it resets currPage to 1 and reloads the main list through
 * btmListCallBack.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.util.ObjTool;
import com.ocean.view.PullToRefreshView;

class HomeHeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final XHomeViewNew homeView;

    HomeHeaderRefreshListener(XHomeViewNew xhvn) {
        this.homeView = xhvn;
    }

    public void onHeaderRefresh(PullToRefreshView view) {
        if (ObjTool.isNotNull(this.homeView.uuid)) {
            this.homeView.loadBtmConData2(this.homeView.interestListTaskCallBack, this.homeView.uuid, "");
            return;
        }
        this.homeView.currPage = 1;
        this.homeView.loadOrFreshDataFromNet(this.homeView.btmListCallBack);
    }
}
