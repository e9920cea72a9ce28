/*
 * On every message, whatever its content, this handler rebuilds the live-broadcast header. It
 * refreshes the activity's view, fetches fresh live info for the current channel into the
 * activity's field, then fills in the intro, channel name, host, current program and host avatar.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.os.Handler;
import android.os.Message;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.util.StringTool;

//直播信息更新
class LivingInfoHandler extends Handler {
    final AudioLivingBroadcastActivity activity;


    LivingInfoHandler(AudioLivingBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.refreshView();

        activity.livingInfo = activity.getLivingInfo(activity.channel);

        activity.programIntroView.setText(StringTool.getNoNullString(activity.livingInfo.getProgram_intro()));//节目简介
        activity.channelNameView.setText(StringTool.getNoNullString(activity.channel.getFc_name()));//电台名称
        // The host and program labels are overwritten only when the new value has non-blank text,
        // so a blank value leaves the previous label in place.
        if (activity.livingInfo.getHost_name() != null && activity.livingInfo.getHost_name().trim().length() > 0) {//主播名称
            activity.hostNameView.setText("主播：" + activity.livingInfo.getHost_name());
        }
        if (activity.livingInfo.getProgram_disname() != null && activity.livingInfo.getProgram_disname().trim().length() > 0) {//正在播放节目名称
            activity.programNameView.setText("正在播放：" + activity.livingInfo.getProgram_disname());
        }
        CustomApplication.instance.getImageLoader().displayImage(activity.livingInfo.getHost_avatar(), activity.avatarView, CustomApplication.defaultImageOptions, activity.new HostAvatarListener());
    }
};
