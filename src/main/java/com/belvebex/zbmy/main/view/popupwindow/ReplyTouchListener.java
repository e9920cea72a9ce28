/*
 * Touch listener for PopupWindowReply. Its switch has only a default branch, so it changes nothing
 * and returns false, leaving every touch unconsumed.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

class ReplyTouchListener implements View.OnTouchListener {
    private final PopupWindowReply replyTouchPopup;

    ReplyTouchListener(PopupWindowReply instance) {
        this.replyTouchPopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;
        }
        return false;
    }
}
