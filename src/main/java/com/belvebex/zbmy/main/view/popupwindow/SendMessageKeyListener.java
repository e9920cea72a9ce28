/*
 * Closes the send-message popup when the Back key is released and consumes that event. Every other
 * key, and the Back press itself, returns false.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.KeyEvent;
import android.view.View;

class SendMessageKeyListener implements View.OnKeyListener {
    private final PopupWindowSendMessage sendMessageKeyPopup;

    SendMessageKeyListener(PopupWindowSendMessage instance) {
        this.sendMessageKeyPopup = instance;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            sendMessageKeyPopup.dismiss();
            return true;
        }
        return false;
    }
}
