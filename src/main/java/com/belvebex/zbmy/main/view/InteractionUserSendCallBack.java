/*
 * After the request succeeds, sends the first result value as a type "3" message through
 * sendMessage. On failure it shows the error text and calls sendMessageFailure.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class InteractionUserSendCallBack implements NetCallBack {
    final InteractionUserMessageView messageView;

    InteractionUserSendCallBack(InteractionUserMessageView messageView) {
        this.messageView = messageView;
    }

    public void onSuccess(Object... result) {
        this.messageView.sendMessage("3", "" + result[0], false);
    }

    public void onError(Object... errorInfo) {
        AppTool.tsMsg(this.messageView.context, "" + errorInfo[0]);
        this.messageView.sendMessageFailure();
    }
}
