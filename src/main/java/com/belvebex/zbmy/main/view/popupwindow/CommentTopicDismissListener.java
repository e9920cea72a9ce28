/*
 * When the topic comment popup is dismissed, passes its isSupport value to the caller's
 * PopDismissLIstener through upUi.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.widget.PopupWindow;

class CommentTopicDismissListener implements PopupWindow.OnDismissListener {
    private final PopupWindowCommentTopic.PopDismissLIstener dismissListener;
    private final PopupWindowCommentTopic topic;

    CommentTopicDismissListener(PopupWindowCommentTopic instance, PopupWindowCommentTopic.PopDismissLIstener popDismissLIstener) {
        this.topic = instance;
        this.dismissListener = popDismissLIstener;
    }

    @Override
    public void onDismiss() {
        // isSupport is read at dismiss time, so the call reflects any change made while the popup
        // was open.
        dismissListener.upUi(topic.isSupport);
    }
}
