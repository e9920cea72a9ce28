/*
 * Turns the network result of a message submission into a boolean for PopupWindowSendMessage's
 * commentListener: true on success, false on error. The callback parameters are ignored, and the
 * popup is not dismissed here.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import com.ocean.net.NetCallBack;

class SendMessageCallback implements NetCallBack {
    private final PopupWindowSendMessage sendMessageCallbackPopup;

    SendMessageCallback(PopupWindowSendMessage instance) {
        this.sendMessageCallbackPopup = instance;
    }

    @Override
    public void onSuccess(Object[] params) {
        sendMessageCallbackPopup.commentListener.result(true);
    }

    @Override
    public void onError(Object[] params) {
        sendMessageCallbackPopup.commentListener.result(false);
    }
}
