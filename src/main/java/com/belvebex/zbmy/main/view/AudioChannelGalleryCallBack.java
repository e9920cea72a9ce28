/*
 * Receives the network result for the audio channel's gallery. Both outcomes first end the
 * pull-to-refresh and hide the loading view, so neither stays on screen after a failed request.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class AudioChannelGalleryCallBack implements NetCallBack {
    final AudioChannelView audioChannelView;

    AudioChannelGalleryCallBack(AudioChannelView audioChannelView) {
        this.audioChannelView = audioChannelView;
    }

    @Override // com.ocean.net.NetCallBack
    public void onSuccess(Object... data) {
        this.audioChannelView.mPullRefreshScrollView.onRefreshComplete();
        this.audioChannelView.disLoading(this.audioChannelView.loadingView);
        if (ObjTool.isNotNull(data)) {
            // data[0] is taken as the full gallery list. It is stored on the view in
            // allGalleryList so later code sees the same list, then passed to fillGalleryData to
            // render it.
            this.audioChannelView.allGalleryList = (ArrayList) data[0];
            this.audioChannelView.fillGalleryData(this.audioChannelView.allGalleryList);
        }
    }

    @Override // com.ocean.net.NetCallBack
    public void onError(Object... data) {
        this.audioChannelView.disLoading(this.audioChannelView.loadingView);
        this.audioChannelView.mPullRefreshScrollView.onRefreshComplete();
        // The error message is expected in data[0] and is shown as a toast through the view's
        // context.
        AppTool.tsMsg(this.audioChannelView.context, data[0].toString());
    }
}
