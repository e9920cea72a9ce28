/*
 * On a header pull, asks the notice view to load messages keyed on the first loaded message's
 * fm_id, in descending order.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.InteractionMessage;
import com.ocean.util.ObjTool;
import com.ocean.view.PullToRefreshView;

class InteractionNoticeHeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final InteractionNoticeMessageView messageView;

    InteractionNoticeHeaderRefreshListener(InteractionNoticeMessageView messageView) {
        this.messageView = messageView;
    }

    public void onHeaderRefresh(PullToRefreshView view) {
        // If the list or its first entry is null, fmid and order keep their current values and the
        // load uses them as they are.
        if (ObjTool.isNotNull(this.messageView.allBtmConList) && ObjTool.isNotNull(this.messageView.allBtmConList.get(0))) {
            this.messageView.fmid = this.messageView.allBtmConList.get(0).getFm_id();
            this.messageView.order = "desc";
        }

        this.messageView.loadBtmConData(this.messageView.btmListCallBack, this.messageView.order);
    }
}
