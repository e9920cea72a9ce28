/*
 * Forwards any click on the chat send button to the message activity's sendChatMessage, ignoring
 * which view was clicked.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.view.View;

//发送聊天信息
class ChatSendClickListener implements View.OnClickListener {
    final AudioMessageActivity activity;

    ChatSendClickListener(AudioMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.sendChatMessage();
    }
}
