/*
 * On success, takes the ReturnInfo in result[0] and sends its message text as a type "3" message.
 * On error only sendMessageFailure runs, with no error text shown.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.ReturnInfo;
import com.ocean.net.NetCallBack;

class InteractionUserSendSuccessCallBack implements NetCallBack {
    final InteractionUserMessageView messageView;

    InteractionUserSendSuccessCallBack(InteractionUserMessageView messageView) {
        this.messageView = messageView;
    }

    public void onSuccess(Object... result) {
        ReturnInfo ri = (ReturnInfo)result[0];
        this.messageView.sendMessage("3", ri.getMessage(), false);
    }

    public void onError(Object... errorInfo) {
        this.messageView.sendMessageFailure();
    }
}
