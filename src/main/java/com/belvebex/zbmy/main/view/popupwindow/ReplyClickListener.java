/*
 * Any click closes the reply popup and then calls its listener's onReplyListener with an empty
 * string.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {
    private final PopupWindowReply replyPopup;

    ReplyClickListener(PopupWindowReply instance) {
        this.replyPopup = instance;
    }

    @Override
    public void onClick(View v) {
        replyPopup.dismiss();
        replyPopup.listener.onReplyListener("");
    }
}
