/*
 * Handles the result of a notice message load. The header refresh indicator is stopped on both
 * success and error. On success the loaded page is merged into allBtmConList and the list is
 * refilled.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.Collections;

class InteractionNoticeNetCallBack implements NetCallBack {
    final InteractionNoticeMessageView messageView;

    InteractionNoticeNetCallBack(InteractionNoticeMessageView messageView) {
        this.messageView = messageView;
    }

    public void onSuccess(Object... result) {
        this.messageView.mPullRefreshScrollView.onHeaderRefreshComplete();
        if (ObjTool.isNotNull(result)) {
            ArrayList conList = (ArrayList)result[0];
            if ("asc".equals(this.messageView.order)) {
                this.messageView.allBtmConList.addAll(conList);
            } else {
                // Put the newly loaded messages in front of the existing ones
                this.messageView.index += this.messageView.allBtmConList.size();
                // Reversing the list, appending the reversed page and reversing again keeps both
                // orders. Existing [A,B] and page [X,Y] become [B,A], then [B,A,Y,X], then
                // [X,Y,A,B].
                Collections.reverse(this.messageView.allBtmConList);
                Collections.reverse(conList);
                this.messageView.allBtmConList.addAll(conList);
                Collections.reverse(this.messageView.allBtmConList);
            }

            this.messageView.fillBtmConListData(this.messageView.allBtmConList);
        }

    }

    public void onError(Object... errorInfo) {
        this.messageView.mPullRefreshScrollView.onHeaderRefreshComplete();
    }
}
