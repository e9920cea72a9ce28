/*
 * Opens a reply popup for one comment row. In topic mode it uses the topic popup with the current
 * support toggle state; otherwise it uses the plain comment popup. Either way it passes the row's
 * CommentStruct.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.main.model.CommentStruct;

class CommentItemClickListener implements View.OnClickListener {

    final XCommentPListView commentView;
    final CommentStruct struct;

    CommentItemClickListener(XCommentPListView xCommentPListView, CommentStruct commentStruct) {
        this.commentView = xCommentPListView;
        this.struct = commentStruct;
    }

    public void onClick(View view) {
        if (this.commentView.isTopic) {
            this.commentView.showCommentTopicPopWin(this.commentView.support_tv.isSelected(), this.struct);
        } else {
            this.commentView.showCommentPopWin(this.struct);
        }
    }
}
