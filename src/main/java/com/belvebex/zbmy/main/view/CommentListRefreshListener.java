/*
 * Drives paging for XCommentPListView. Pull-down resets currPage to 1 and reloads through
 * conListRefreshCallBack; pull-up advances currPage and loads through conListLoadMoreCallBack.
 */
package com.belvebex.zbmy.main.view;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final XCommentPListView listView;

    CommentListRefreshListener(XCommentPListView xCommentPListView) {
        this.listView = xCommentPListView;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The last-updated label shows the time of this pull, formatted by DateUtils with the
        // given flags.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.listView.mContext.getApplicationContext(), System.currentTimeMillis(), 524305));
        this.listView.currPage = 1;
        this.listView.loadData(this.listView.conListRefreshCallBack);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // currPage is raised before loadData so that the request asks for the next page.
        this.listView.currPage++;
        this.listView.loadData(this.listView.conListLoadMoreCallBack);
    }
}
