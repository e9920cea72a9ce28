/*
 * Appends a load-more page to XConPListView's conList and redraws it with the whole list, logging
 * the list size before and after.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.util.List;

class ConPLoadMoreCallBack implements NetCallBack {
    final XConPListView listView;

    ConPLoadMoreCallBack(XConPListView xConPListView) {
        this.listView = xConPListView;
    }

    public void onSuccess(Object... objs) {
        this.listView.pullToRefreshListView.onRefreshComplete();
        LogUtils.e(this.listView.conList.size() + "开始" + this.listView.currPage);
        if (ObjTool.isNotNull(objs)) {
            this.listView.conList.addAll((List) objs[0]);
            LogUtils.e(this.listView.conList.size() + "之后");
            // Unlike the sibling load-more callbacks, this one never changes the pull mode, so
            // pull-up stays in whatever mode the refresh callback set.
            this.listView.showList(this.listView.conList);
        }
    }

    public void onError(Object... errorObjs) {
        this.listView.pullToRefreshListView.onRefreshComplete();
        // Lowers currPage by one after a failed load, keeping the page count in step with the
        // items held.
        this.listView.currPage--;
        AppTool.tsMsg(this.listView.mContext, errorObjs[0] + "");
    }
}
