/*
 * Starts paging for PersonalFragment when the list stops with its last item visible, running
 * ContentListTask2 with loadMoreCallback; loading, set here and cleared by
 * PersonalLoadMoreCallBack, blocks a second request while one is pending.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.widget.AbsListView;

import com.belvebex.zbmy.main.task.ContentListTask2;

class PersonalScrollListener implements AbsListView.OnScrollListener {
    final PersonalFragment fragment;

    PersonalScrollListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 0 is AbsListView.SCROLL_STATE_IDLE, so the check runs once per stop, not on every
            // scroll frame.
            case 0:
               /*
                * 判断是否滚到最后边
                */
                int itemsLastIndex = this.fragment.listView.getLastVisiblePosition();
                if (!this.fragment.loading && this.fragment.contentList != null && itemsLastIndex == this.fragment.contentList.size() - 1) {// 到了最后一个数据 开始滚动加载
                    this.fragment.loading = true;
                    this.fragment.page++;
                    // Arguments are page, page size 20 and catId; with 20 items and position 19
                    // last visible, page goes from 1 to 2 and the request is (2, 20, catId).
                    new ContentListTask2(this.fragment.loadMoreCallback).execute(new Object[]{Integer.valueOf(this.fragment.page), Integer.valueOf(20), this.fragment.catId});
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
