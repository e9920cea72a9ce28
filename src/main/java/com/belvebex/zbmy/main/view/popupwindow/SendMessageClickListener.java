/*
 * Starts a message submission on PopupWindowSendMessage when the view with id send is clicked.
 * Clicks from other views it is attached to are ignored.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class SendMessageClickListener implements View.OnClickListener {
    private final PopupWindowSendMessage sendMessageClickPopup;

    SendMessageClickListener(PopupWindowSendMessage instance) {
        this.sendMessageClickPopup = instance;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //评论
            case R.id.send:
                sendMessageClickPopup.submitComment();
                break;
        }
    }
}
