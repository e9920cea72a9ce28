/*
 * Handles a refresh of OfficialFragment: success replaces contentList with the returned list,
 * rebuilding the adapter only when it is non-null, and failure shows a toast.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

import java.util.ArrayList;

class OfficialRefreshCallBack implements NetCallBack {
    final OfficialFragment fragment;

    OfficialRefreshCallBack(OfficialFragment officialFragment) {
        this.fragment = officialFragment;
    }

    public void onSuccess(Object resultObj[]) {
        ArrayList cursor = (ArrayList) resultObj[0];
        // A null result still clears contentList, and OfficialScrollListener then never starts
        // paging because its check needs a non-null list.
        this.fragment.contentList = cursor;
        if (cursor != null) {
            this.fragment.setupAdapter(cursor);
        }
    }

    public void onError(Object obj[]) {
        AppTool.tsMsg(this.fragment.getActivity(), "数据请求失败，请稍后再试");
    }
}
