/*
 * Handles a load-more page for the commodity list. It ends the refresh, appends the page to
 * conList and redraws. On error it steps currPage back by one and shows the error text.
 */
package com.belvebex.zbmy.main.view;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class NXCommodityPListMoreCallBack implements NetCallBack {
    final NXCommodityPListView listView;

    NXCommodityPListMoreCallBack(NXCommodityPListView listView) {
        this.listView = listView;
    }

    public void onSuccess(Object... result) {
        this.listView.pullToRefreshListView.onRefreshComplete();
        if (ObjTool.isNotNull(result)) {
            this.listView.conList.addAll((List)result[0]);
            this.listView.showList();
        }

        // 20 is the page size. With currPage 3, fewer than 60 items means the last page came back
        // short, so pull-up loading is switched off.
        if (this.listView.conList.size() < this.listView.currPage * 20) {
            this.listView.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

    }

    public void onError(Object... errorInfo) {
        this.listView.pullToRefreshListView.onRefreshComplete();
        this.listView.currPage--;
        AppTool.tsMsg(this.listView.mContext, "" + errorInfo[0]);
    }
}
