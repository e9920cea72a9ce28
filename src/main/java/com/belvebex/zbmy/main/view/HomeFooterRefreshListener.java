package com.belvebex.zbmy.main.view;

import com.ocean.util.ObjTool;
import com.ocean.view.PullToRefreshView;

class HomeFooterRefreshListener implements PullToRefreshView.OnFooterRefreshListener {
    final XHomeViewNew homeView;

    HomeFooterRefreshListener(XHomeViewNew xhvn) {
        this.homeView = xhvn;
    }

    public void onFooterRefresh(PullToRefreshView view) {
        // Footer loading runs only for the plain list; with a uuid set, the footer refresh is simply completed.
        if (!ObjTool.isNotNull(this.homeView.uuid)) {
            this.homeView.currPage = this.homeView.currPage + 1;
            this.homeView.loadBtmConData(this.homeView.btmListMoreCallBack);
        } else {
            view.onFooterRefreshComplete();
        }
    }
}
