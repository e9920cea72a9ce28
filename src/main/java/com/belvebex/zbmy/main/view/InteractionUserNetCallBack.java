/*
 * Handles the result of loading the user's conversation history. On success it marks isPullFresh,
 * ends the pull refresh, puts the loaded page in front of allBtmConList and rebuilds showList from
 * the merged list. On error it ends the refresh and shows the error text.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.InteractionMessage;
import com.belvebex.zbmy.main.util.prefs.AppPrefs;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.Collections;

class InteractionUserNetCallBack implements NetCallBack {
    final InteractionUserMessageView messageView;

    InteractionUserNetCallBack(InteractionUserMessageView messageView) {
        this.messageView = messageView;
    }

    public void onSuccess(Object... result) {
        this.messageView.isPullFresh = true;
        this.messageView.mPullRefreshScrollView.onRefreshComplete();
        // Both the argument array and its first element must be non-null before the page is cast
        // to a list and merged.
        if (ObjTool.isNotNull(result) && ObjTool.isNotNull(result[0])) {
            ArrayList conList = (ArrayList)result[0];
            this.messageView.index += this.messageView.allBtmConList.size();
            // The reverse, append and reverse sequence puts the page in front while keeping both
            // orders. Existing [A,B] and page [X,Y] give [X,Y,A,B].
            Collections.reverse(this.messageView.allBtmConList);
            Collections.reverse(conList);
            this.messageView.allBtmConList.addAll(conList);
            Collections.reverse(this.messageView.allBtmConList);
            // A new im object is added after every message, each with that message's time.
            this.messageView.showList.clear();

            // Each loaded message is followed by its own reply entry
            for(int i = 0; i < this.messageView.allBtmConList.size(); ++i) {
                // showList ends up twice the size of allBtmConList. For example, 3 messages give 6
                // entries that alternate between a message and its type "3" entry.
                InteractionMessage im = new InteractionMessage();
                im.setFm_type("3");
                im.setFm_message(AppPrefs.loadMessage());
                im.setFm_time(this.messageView.allBtmConList.get(i).getFm_time());
                // showList is rebuilt from allBtmConList here.
                this.messageView.showList.add(this.messageView.allBtmConList.get(i));
                this.messageView.showList.add(im);
            }

            this.messageView.fillBtmConListData(this.messageView.showList);
        }

    }

    public void onError(Object... errorInfo) {
        this.messageView.mPullRefreshScrollView.onRefreshComplete();
        // String concatenation turns a null error value into the text "null" instead of throwing.
        AppTool.tsMsg(this.messageView.context, "" + errorInfo[0]);
    }
}
