/*
 * Opens a live item from the channel view's currently selected group. The tapped row is looked up
 * in the liveList group at currPos. That item is passed in a Bundle under the key liStruct.
 */
package com.belvebex.zbmy.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.activity.VideoZBActivity;
import com.belvebex.zbmy.main.activity.radio.AudioLivingBroadcastActivity;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.ocean.util.TranTool;

class ZbChannelItemClickListener implements AdapterView.OnItemClickListener {
    final ZbChannelView channelView;

    ZbChannelItemClickListener(ZbChannelView zbChannelView) {
        this.channelView = zbChannelView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This is a two-level lookup: currPos picks the group, and position picks the item inside
        // that group's liveList.
        LiveItemStruct mLiveStruct = this.channelView.liveList.get(this.channelView.currPos).liveList.get(position);
        Bundle bd = new Bundle();
        bd.putSerializable("liStruct", mLiveStruct);
        // currPos 0 opens VideoZBActivity and currPos 1 opens AudioLivingBroadcastActivity; any
        // other value starts nothing.
        if (this.channelView.currPos == 0) {
            TranTool.toAct(this.channelView.context, VideoZBActivity.class, bd);
        } else if (this.channelView.currPos == 1) {
            TranTool.toAct(this.channelView.context, AudioLivingBroadcastActivity.class, bd);
        }
    }
}
