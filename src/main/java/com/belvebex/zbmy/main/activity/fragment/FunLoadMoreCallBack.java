/*
 * Handles a load-more result for FunFragment by appending the returned list to the shown content,
 * or on failure lowering page by one; both paths first end the footer refresh indicator.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

import java.util.List;

class FunLoadMoreCallBack implements NetCallBack {
    final FunFragment fragment;

    FunLoadMoreCallBack(FunFragment pullRefreshListView) {
        this.fragment = pullRefreshListView;
    }

    public void onSuccess(Object resultObj[]) {
        this.fragment.refreshView.onFooterRefreshComplete();
        // resultObj[0] must be a List or null; null means nothing more came back, and a toast says
        // so instead of touching the adapter.
        this.fragment.cacheList = (List) resultObj[0];

        if (this.fragment.cacheList != null) {
           this.fragment.contentList.addAll(this.fragment.cacheList);
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            AppTool.tsMsg(this.fragment.getActivity(), "没有更多数据了");
        }
    }

    public void onError(Object obj[]) {
        this.fragment.refreshView.onFooterRefreshComplete();
        this.fragment.page--;
        AppTool.tsMsg(this.fragment.getActivity(), "网络出现问题，请稍后再试");
    }
}
