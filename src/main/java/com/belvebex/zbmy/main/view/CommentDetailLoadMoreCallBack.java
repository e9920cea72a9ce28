/*
 * Appends the next page of comments to XCommentPListView after a load-more request. The reply is a
 * ReviewDetails object that also replaces the view's rd field, so rd always reflects the latest
 * page fetched.
 */
package com.belvebex.zbmy.main.view;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belvebex.zbmy.main.model.ReviewDetails;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class CommentDetailLoadMoreCallBack implements NetCallBack {
    final XCommentPListView listView;

    CommentDetailLoadMoreCallBack(XCommentPListView xCommentPListView) {
        this.listView = xCommentPListView;
    }

    public void onSuccess(Object... objs) {
        this.listView.pullToRefreshListView.onRefreshComplete();
        if (ObjTool.isNotNull(objs)) {
            this.listView.rd = (ReviewDetails) objs[0];
            if (ObjTool.isNotNull(this.listView.rd.commentStructLists)) {
                this.listView.conList.addAll(this.listView.rd.commentStructLists);
                // conListShow points at only the newly fetched page, while conList holds every
                // page loaded so far.
                this.listView.conListShow = this.listView.rd.commentStructLists;
            }
            this.listView.showList();
        }
        // With 20 comments per page, a total below currPage*20 marks the last page; for example,
        // 45 comments on page 3 gives 45 < 60, and pull-up is switched off.
        if (this.listView.conList.size() < this.listView.currPage * 20) {
            this.listView.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    public void onError(Object... objs) {
        this.listView.pullToRefreshListView.onRefreshComplete();
        this.listView.currPage--;
        AppTool.tsMsg(this.listView.mContext, objs[0] + "");
    }
}
