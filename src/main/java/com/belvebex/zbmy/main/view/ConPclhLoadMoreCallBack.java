/*
 * Handles the reply to a load-more request for XConPCLHListView by appending the returned page to
 * conList and redrawing it. It works on the view's pullToRefreshListView, conList, currPage and
 * mContext.
 */
package com.belvebex.zbmy.main.view;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class ConPclhLoadMoreCallBack implements NetCallBack {
    final XConPCLHListView listView;

    ConPclhLoadMoreCallBack(XConPCLHListView xConPCLHListView) {
        this.listView = xConPCLHListView;
    }

    public void onSuccess(Object... objs) {
        this.listView.pullToRefreshListView.onRefreshComplete();
        if (ObjTool.isNotNull(objs)) {
            this.listView.conList.addAll((List) objs[0]);
            this.listView.showList();
        }
        // Pages hold 20 items, so a total below currPage*20 means the server has no more; for
        // example, page 2 with 38 items gives 38 < 40, so pull-up is turned off.
        if (this.listView.conList.size() < this.listView.currPage * 20) {
            this.listView.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    public void onError(Object... errorObjs) {
        this.listView.pullToRefreshListView.onRefreshComplete();
        // Lowers currPage by one after a failed load, so the page count matches the items actually
        // held.
        this.listView.currPage--;
        AppTool.tsMsg(this.listView.mContext, errorObjs[0] + "");
    }
}
