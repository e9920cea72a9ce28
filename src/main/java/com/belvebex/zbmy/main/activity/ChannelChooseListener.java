/*
 * Reacts to a channel picked in the shake screen's channel pane. It stores the channel on the
 * activity, refreshes the channel view, and logs a btn_click event labelled with the channel's
 * short name and name. It then starts a TvSoundTask for the channel id, which reports to the
 * activity's ChannelTaskListener, and closes the channel popup.
 */
package com.belvebex.zbmy.main.activity;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.task.TvSoundTask;
import com.belvebex.zbmy.main.view.XChannelChooseView;
import com.ocean.util.ObjTool;

class ChannelChooseListener implements XChannelChooseView.OnChannelPaneClickListener {
    final NXShakeActivity activity;

    ChannelChooseListener(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override
    public void onChannelClick(TvInfo tvInfo) {
        // A null selection is ignored and leaves the popup open.
        if (ObjTool.isNotNull(tvInfo)) {
            activity.currentChannel = tvInfo;
            activity.updateChannelView();
            if ("0".equals(tvInfo.getFc_type())) {
                activity.clickEvent.setLabel(tvInfo.getFc_short() + tvInfo.getFc_name());
                MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());
            } else {
                activity.clickEvent.setLabel(tvInfo.getFc_short() + tvInfo.getFc_name());
                MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());
            }
            new TvSoundTask(activity.new ChannelTaskListener()).execute(tvInfo
                    .getFc_id());
            // ShakeCheckListener checks channelId before it lets a shake start a round.
            activity.channelId = tvInfo.getFc_id();
            activity.channelPopup.dismiss();
        }
    }
}
