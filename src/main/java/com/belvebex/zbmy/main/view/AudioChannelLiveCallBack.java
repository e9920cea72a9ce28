/*
 * Receives the network result for the audio channel's live programme list. Either outcome hides
 * the loading view and ends the pull-to-refresh. On success the AudioLiveList is stored on the
 * view; on error the message is shown as a toast.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.AudioLiveList;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class AudioChannelLiveCallBack implements NetCallBack {
    final AudioChannelView audioChannelView;

    AudioChannelLiveCallBack(AudioChannelView audioChannelView) {
        this.audioChannelView = audioChannelView;
    }

    @Override // com.ocean.net.NetCallBack
    public void onSuccess(Object... data) {
        this.audioChannelView.disLoading(this.audioChannelView.loadingView);
        this.audioChannelView.mPullRefreshScrollView.onRefreshComplete();
        if (ObjTool.isNotNull(data)) {
            this.audioChannelView.liveList = (AudioLiveList) data[0];
            // The AudioLiveList is kept on the view even when its inner lists fail the check.
            // showList runs only when ObjTool.isNotNull accepts getLists().
            if (ObjTool.isNotNull(this.audioChannelView.liveList.getLists())) {
                this.audioChannelView.showList(this.audioChannelView.liveList.getLists());
            }
        }
    }

    @Override // com.ocean.net.NetCallBack
    public void onError(Object... data) {
        this.audioChannelView.mPullRefreshScrollView.onRefreshComplete();
        this.audioChannelView.disLoading(this.audioChannelView.loadingView);
        AppTool.tsMsg(this.audioChannelView.context, data[0] + "");
    }
}
