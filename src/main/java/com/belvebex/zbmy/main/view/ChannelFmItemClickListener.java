/*
 * Routes a tap on an FM channel row. A logged-in user's choice goes to the view's
 * paneClickListener; anyone else is sent to LoginActivity.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.api.CryptoKeyHolder;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.TranTool;

class ChannelFmItemClickListener implements AdapterView.OnItemClickListener {
    final XChannelChooseView chooseView;

    ChannelFmItemClickListener(XChannelChooseView channelChooseView) {
        this.chooseView = channelChooseView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (UserSession.isLoggedIn()) {
            // The position indexes CryptoKeyHolder.currentTvFm.fmList directly, so the rows shown
            // must come from that same list in the same order.
            this.chooseView.paneClickListener.onChannelClick(CryptoKeyHolder.currentTvFm.fmList.get(i));
        } else {
            TranTool.toAct(this.chooseView.context, LoginActivity.class);
        }
    }
}
