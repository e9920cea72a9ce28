/*
 * Handles a full load of the commodity list. It hides the loading view, ends the refresh, replaces
 * conList with the result and redraws. It then sets the pull mode by how full the list is. Errors
 * hide the loading view and show the message.
 */
package com.belvebex.zbmy.main.view;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class NXCommodityPListNetCallBack implements NetCallBack {
    final NXCommodityPListView listView;

    NXCommodityPListNetCallBack(NXCommodityPListView listView) {
        this.listView = listView;
    }

    public void onSuccess(Object... result) {
        // isLoading is set to true only on success; the error path leaves it unchanged.
        this.listView.isLoading = true;
        this.listView.disLoading(this.listView.loadingView);
        this.listView.pullToRefreshListView.onRefreshComplete();
        if (ObjTool.isNotNull(result)) {
            this.listView.conList.clear();
            this.listView.conList.addAll((List)result[0]);
            this.listView.showList();
        }

        // Fewer items than a full page means there is nothing more to load
        if (this.listView.conList.size() < this.listView.currPage * 20) {
            this.listView.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            // A full page, for example 20 items at currPage 1, turns pull-up loading back on for
            // the next page.
            this.listView.pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }

    }

    public void onError(Object... errorInfo) {
        this.listView.disLoading(this.listView.loadingView);
        this.listView.pullToRefreshListView.onRefreshComplete();
        AppTool.tsMsg(this.listView.mContext, "" + errorInfo[0]);
    }
}
