/*
 * Handles the reply to a refresh of XConGgListView. It hides the loading view, ends the pull
 * animation, replaces conList with the returned page and redraws it, then chooses the pull mode
 * from the item count.
 */
package com.belvebex.zbmy.main.view;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class ConGgRefreshCallBack implements NetCallBack {
    final XConGgListView listView;

    ConGgRefreshCallBack(XConGgListView xConGgListView) {
        this.listView = xConGgListView;
    }

    public void onSuccess(Object... objs) {
        this.listView.isLoading = true;
        this.listView.disLoading(this.listView.loadingView);
        this.listView.pullToRefreshListView.onRefreshComplete();
        if (ObjTool.isNotNull(objs)) {
            // Clearing first means a refresh discards every page appended by earlier load-more
            // calls.
            this.listView.conList.clear();
            this.listView.conList.addAll((List) objs[0]);
            this.listView.showList();
        }
        // A first page shorter than 20 items allows only pull-down. A full page sets BOTH, which
        // turns pull-up back on after a load-more callback had turned it off.
        if (this.listView.conList.size() < 20 * this.listView.currPage) {
            this.listView.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            this.listView.pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    public void onError(Object... errorObjs) {
        this.listView.disLoading(this.listView.loadingView);
        this.listView.pullToRefreshListView.onRefreshComplete();
        AppTool.tsMsg(this.listView.mContext, errorObjs[0] + "");
    }
}
