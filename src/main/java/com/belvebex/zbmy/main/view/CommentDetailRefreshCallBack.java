/*
 * Rebuilds XCommentPListView from a refreshed ReviewDetails reply. It clears the container and
 * conList, then loads the first page of comments, or shows an empty-state background when there
 * are none. Finally it sets the pull modes from the comment count.
 */
package com.belvebex.zbmy.main.view;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ReviewDetails;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class CommentDetailRefreshCallBack implements NetCallBack {

    final XCommentPListView listView;

    CommentDetailRefreshCallBack(XCommentPListView xCommentPListView) {
        this.listView = xCommentPListView;
    }

    public void onSuccess(Object... objs) {
        this.listView.isLoading = true;
        this.listView.disLoading(this.listView.loadingView);
        // Views previously added to container are dropped before showList draws the new data, so
        // old rows do not stack up.
        this.listView.container.removeAllViews();
        this.listView.pullToRefreshListView.onRefreshComplete();
        if (ObjTool.isNotNull(objs)) {
            this.listView.rd = (ReviewDetails) objs[0];
            // conList is cleared even when the new reply has no comments, so an empty topic shows
            // no stale entries.
            this.listView.conList.clear();
            if (ObjTool.isNotNull(this.listView.rd.commentStructLists)) {
                this.listView.conListShow = this.listView.rd.commentStructLists;
            }
            if (ObjTool.isNotNull(this.listView.rd.commentStructLists)) {
                this.listView.conList.addAll(this.listView.rd.commentStructLists);
            } else {
                // A null comment list leaves conList empty and sets the zanwupinglun drawable as
                // the layout background.
                this.listView.relativeLayout_shafa.setBackgroundResource(R.drawable.zanwupinglun);
            }
            this.listView.showList();
        }

        // An empty result gives 0 < 20, so only pull-down stays enabled; 20 or more comments on
        // page one restores BOTH.
        if (this.listView.conList.size() < 20 * this.listView.currPage) {
            this.listView.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            this.listView.pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }


    public void onError(Object... objs) {
        this.listView.disLoading(this.listView.loadingView);
        this.listView.pullToRefreshListView.onRefreshComplete();
        AppTool.tsMsg(this.listView.mContext, objs[0] + "");
    }
}
