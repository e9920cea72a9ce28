/*
 * Handles the buttons of XCommentPListView: the support and not-support toggles, which act as a
 * pair, and the comment prompt text.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class CommentButtonClickListener implements View.OnClickListener {

    final XCommentPListView listView;

    CommentButtonClickListener(XCommentPListView xCommentPListView) {
        this.listView = xCommentPListView;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.not_support_tv:
                // Exactly one of the two toggles is left selected, and that choice is passed to
                // the topic popup, with true meaning support.
                this.listView.support_tv.setSelected(false);
                this.listView.not_support_tv.setSelected(true);
                this.listView.showCommentTopicPopWin(false, null);
                return;
            case R.id.support_tv:
                this.listView.support_tv.setSelected(true);
                this.listView.not_support_tv.setSelected(false);
                this.listView.showCommentTopicPopWin(true, null);
                return;
            case R.id.v_b_clicktext:
                // The null struct opens the popup without tying it to a particular comment, unlike
                // a row tap, which passes that row's CommentStruct.
                this.listView.showCommentPopWin(null);
                return;
            default:
                return;
        }
    }
}
