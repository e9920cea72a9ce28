/*
 * Opens the live audio broadcast screen for a tapped channel row. The clicked position indexes the
 * list given at construction. The AudioInfo found there goes into a Bundle under the key audioInfo
 * for AudioLivingBroadcastActivity.
 */
package com.belvebex.zbmy.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.activity.radio.AudioLivingBroadcastActivity;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.ocean.util.TranTool;

import java.util.List;

class AudioChannelItemClickListener implements AdapterView.OnItemClickListener {
    final AudioChannelView audioChannelView;
    /**
     * Positions from onItemClick are used directly as indexes here, so this list must be in the
     * same order as the rows shown.
     */
    final List infoList;

    AudioChannelItemClickListener(AudioChannelView audioChannelView, List list) {
        this.audioChannelView = audioChannelView;
        this.infoList = list;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AudioInfo audioInfo = (AudioInfo) this.infoList.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("audioInfo", audioInfo);
        TranTool.toAct(this.audioChannelView.context, AudioLivingBroadcastActivity.class, bundle);
    }
}
