/*
 * Timer task that, while the service's player is playing, broadcasts playback progress under the
 * action com.mytv.audio_play. The broadcast carries the percent played, the duration, the current
 * position and the stream URL when one is set.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;

import java.util.TimerTask;

//播放进度统计
class PlaybackProgressTask extends TimerTask {
    final AudioPlayService service;


    PlaybackProgressTask(AudioPlayService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
                Intent intent = new Intent();
                intent.setAction("com.mytv.audio_play");

                // The percent played is computed in long, so the multiplication by 100 cannot
                // overflow int; for example, 45000 ms of 180000 ms gives 25.
                final long position = service.mediaPlayer.getCurrentPosition() * 100L / service.mediaPlayer.getDuration();
                final long duration = service.mediaPlayer.getDuration();
                final long currentPostion = service.mediaPlayer.getCurrentPosition();

                intent.putExtra("pos", position);
                intent.putExtra("duration", duration);
                intent.putExtra("currentPostion", currentPostion);
                if (service.url != null) {
                    intent.putExtra("url", service.url);
                }

                service.sendBroadcast(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
