/*
 * Handles a pick in the channel chooser. It stores the channel on the shake fragment, refreshes
 * its view, starts fetching that channel's sounds and closes the chooser. A null item is ignored.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.task.TvSoundTask;
import com.belvebex.zbmy.main.view.XChannelChooseView;
import com.ocean.util.ObjTool;

class ChannelClickListener implements XChannelChooseView.OnChannelPaneClickListener {

    ChannelClickListener(ShakeFragment fragment) {
        this.fragment = fragment;
    }

    final ShakeFragment fragment;

    @Override
    public void onChannelClick(TvInfo item) {
        if (ObjTool.isNotNull(item)) {
            fragment.selectedChannel = item;
            fragment.updateChannelView();
            if ("0".equals(item.getFc_type())) {
            }
            // get tv sounds
            new TvSoundTask(fragment.new TvSoundCallBack()).execute(item.getFc_id());
            // channelId is the value ShakeStartListener checks before it allows a shake. The sound
            // fetch above reports to the fragment's TvSoundCallBack.
            fragment.channelId = item.getFc_id();
            fragment.channelDialog.dismiss();
        }
    }

}
