/*
 * Handles a pull-to-refresh result for FunFragment: the header indicator is ended on both paths,
 * success replaces contentList with the returned list, and failure only shows a toast.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

import java.util.ArrayList;

class FunRefreshCallBack implements NetCallBack {
    final FunFragment fragment;

    FunRefreshCallBack(FunFragment pullRefreshListView2) {
        this.fragment = pullRefreshListView2;
    }

    public void onSuccess(Object resultObj[]) {
        this.fragment.refreshView.onHeaderRefreshComplete();
        ArrayList contentStructs = (ArrayList) resultObj[0];
        LogUtils.e("FunFragment + contentStructs : " + contentStructs);
        // contentList is replaced even by null; the adapter is only rebuilt for a non-null list,
        // otherwise it is left as it was.
        this.fragment.contentList = contentStructs;
        if (contentStructs != null) {
           this.fragment.setupAdapter(contentStructs);
        }
    }

    public void onError(Object obj[]) {
        this.fragment.refreshView.onHeaderRefreshComplete();
        AppTool.tsMsg(this.fragment.getActivity(), "数据请求失败，请稍后再试");
    }
}
