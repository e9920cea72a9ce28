/*
 * Finishes a load-more request started by PersonalScrollListener: it clears loading so the next
 * scroll to the end may request again, appends any returned items, and on error undoes the page
 * increment so the same page is asked for next time.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

import java.util.ArrayList;

class PersonalLoadMoreCallBack implements NetCallBack {
    final PersonalFragment fragment;

    PersonalLoadMoreCallBack(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onSuccess(Object resultObj[]) {
        this.fragment.loading = false;
        ArrayList newCursor = (ArrayList) resultObj[0];
        if (newCursor != null) {
            this.fragment.contentList.addAll(newCursor);
            this.fragment.adapter.notifyDataSetChanged();
        }
    }

    public void onError(Object obj[]) {
        this.fragment.loading = false;
        this.fragment.page--;
        AppTool.tsMsg(this.fragment.getActivity(), "亲没有更多数据了");
    }
}
