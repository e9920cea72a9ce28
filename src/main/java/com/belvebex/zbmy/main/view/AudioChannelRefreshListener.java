/*
 * Connects the audio channel's pull-to-refresh scroll view to a data reload. Pulling down marks
 * the view as refreshing by pull and reloads the live list for the current galleyId. Pulling up
 * does nothing.
 */
package com.belvebex.zbmy.main.view;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AudioChannelRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final AudioChannelView audioChannelView;

    AudioChannelRefreshListener(AudioChannelView audioChannelView) {
        this.audioChannelView = audioChannelView;
    }

    @Override // com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        // isPullFresh is set before the load starts, so it is already true when the response
        // callback runs.
        this.audioChannelView.isPullFresh = true;
        this.audioChannelView.loadLiveData(this.audioChannelView.galleyId);
    }

    @Override // com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
    }
}
