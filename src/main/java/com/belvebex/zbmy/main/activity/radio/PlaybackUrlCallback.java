/*
 * Receives the replay stream address and starts the audio playback service for one past program on
 * the channel. The address is extended with the program's absolute start and end times, with the
 * start shifted by the activity's time offset, and the result is stored in the activity's playUrl.
 * The service intent carries that URL, the raw address, the start and end seconds, the flag given
 * at construction, and an AudiocastInfo record describing the replay.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;

import com.belvebex.zbmy.main.model.AudiocastInfo;
import com.belvebex.zbmy.main.util.UrlUtils;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;

/**
 * 回放地址回调
 */
class PlaybackUrlCallback implements NetCallBack{
    final AudioHuiFangBroadcastActivity activity;
    final int flag;


    PlaybackUrlCallback(AudioHuiFangBroadcastActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object... params) {
        // Program times are in seconds and are multiplied by 1000 before formatting; with a
        // starttime of 3600 and a timeOffset of 60, formatTime receives 3,660,000.
        activity.playUrl = params[0] + "&wsStreamTimeABS=" + AudioHuiFangBroadcastActivity.formatTime((activity.program.getStarttime() + activity.timeOffset) * 1000L) + "&wsStreamTimeABSEnd=" + AudioHuiFangBroadcastActivity.formatTime(activity.program.getEndtime() * 1000L);
        LogUtils.e("audioUrl++++++++++" + activity.playUrl);
        final Intent intent = new Intent(activity.getApplicationContext(), AudioPlayService.class);

        intent.putExtra("url", activity.playUrl);
        intent.putExtra("position", UrlUtils.position);
        intent.putExtra("flag", flag);
        intent.putExtra("isLiving", 2);//地址是否实时流或点播
        long endTime = activity.program.getEndtime();
        long startTime = activity.program.getStarttime() + activity.timeOffset;
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("audioUrl", params[0] + "");
        intent.putExtra("title", activity.channel.getFc_name());
        intent.putExtra("content", activity.channel.getFc_name());
        AudiocastInfo audiocastInfo = new AudiocastInfo();
        audiocastInfo.isLive = 0;
        audiocastInfo.cast_channel = activity.channel.getFc_name();
        audiocastInfo.cast_datetime = activity.program.getDay() + "_" + activity.index;
        audiocastInfo.cast_title = activity.program.getProgram_name();
        audiocastInfo.video_length = (activity.program.getEndtime() - activity.program.getStarttime()) + "s";
        audiocastInfo.loading_length = "0s";
        // The record's start time is the first ten characters of the server time's decimal string.
        String cast_basetime = String.valueOf(ServerTimeStore.getServerTime()).substring(0, 10);
        audiocastInfo.start_time = cast_basetime;
        audiocastInfo.end_time = "";
        intent.putExtra("audiocastInfo", audiocastInfo);
        activity.startService(intent);


    }

    @Override
    public void onError(Object... params) {

    }
}
