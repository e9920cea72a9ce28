/*
 * Handles the network result for the live channel view. Both outcomes hide the loading view first.
 * On success the grouped list in data[0] is stored as liveList and rendered by fillLiveData; on
 * error the message is toasted.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class ZbChannelCallBack implements NetCallBack {
    final ZbChannelView channelView;

    ZbChannelCallBack(ZbChannelView zbChannelView) {
        this.channelView = zbChannelView;
    }

    @Override // com.ocean.net.NetCallBack
    public void onSuccess(Object... data) {
        this.channelView.disLoading(this.channelView.loadingView);
        if (ObjTool.isNotNull(data)) {
            // liveList is replaced, not merged, so fillLiveData always renders only the latest
            // response.
            this.channelView.liveList = (ArrayList) data[0];
            this.channelView.fillLiveData();
        }
    }

    @Override // com.ocean.net.NetCallBack
    public void onError(Object... data) {
        this.channelView.disLoading(this.channelView.loadingView);
        AppTool.tsMsg(this.channelView.context, data[0] + "");
    }
}
