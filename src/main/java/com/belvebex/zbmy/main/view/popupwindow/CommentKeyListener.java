/*
 * Closes the comment popup when the Back key is released and consumes that event. Every other key
 * event returns false, so normal handling continues.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.KeyEvent;
import android.view.View;

class CommentKeyListener implements View.OnKeyListener {
    private final PopupWindowComment commentKeyPopup;

    CommentKeyListener(PopupWindowComment instance) {
        this.commentKeyPopup = instance;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The Back press returns false, so the popup closes only once per press, on the release.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            commentKeyPopup.dismiss();
            return true;
        }
        return false;
    }
}
