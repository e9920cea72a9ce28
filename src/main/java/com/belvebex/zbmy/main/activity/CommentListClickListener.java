/*
 * Routes every click on its views to the comment list activity's handleClick(), without checking
 * the view id.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class CommentListClickListener implements View.OnClickListener {
    final CommentListActivity activity;

    CommentListClickListener(CommentListActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick();
    }
}
