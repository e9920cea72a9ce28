/*
 * Back-key handler for PopupWindowCommentTopic. Releasing Back dismisses the popup and consumes
 * the event. Any other key or action returns false for default handling.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.KeyEvent;
import android.view.View;

class CommentTopicKeyListener implements View.OnKeyListener {
    private final PopupWindowCommentTopic commentTopicKeyPopup;

    CommentTopicKeyListener(PopupWindowCommentTopic instance) {
        this.commentTopicKeyPopup = instance;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The Back press is left unconsumed, and only the matching release closes the popup.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            commentTopicKeyPopup.dismiss();
            return true;
        }
        return false;
    }
}
