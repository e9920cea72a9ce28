/*
 * Click handler for PopupWindowComment that starts a comment submission when the view with id send
 * is tapped.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class CommentClickListener implements View.OnClickListener {
    private final PopupWindowComment commentClickPopup;

    CommentClickListener(PopupWindowComment instance) {
        this.commentClickPopup = instance;
    }

    @Override
    public void onClick(View v) {

        // The handler dispatches on the clicked view's id, so clicks from any other view it is
        // attached to do nothing.
        switch (v.getId()) {
            //评论
            case R.id.send:
                commentClickPopup.submitComment();

                break;
        }

    }
}
