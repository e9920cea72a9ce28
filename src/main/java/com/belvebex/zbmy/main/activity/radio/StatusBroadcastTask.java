/*
 * Timer task that, on each tick while the player is playing, rebroadcasts the intent given at
 * construction with the action com.zbmy.cando.UPDATA_STATUS_START and the current URL, then
 * increments the service's startTime.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;

import java.util.TimerTask;

//直播进度统计
class StatusBroadcastTask extends TimerTask {
    final AudioPlayService service;

    final Intent intent;


    StatusBroadcastTask(AudioPlayService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
                intent.setAction("com.zbmy.cando.UPDATA_STATUS_START");
                if (service.url != null) {
                    intent.putExtra("url", service.url);
                }
                service.sendBroadcast(intent);
                // startTime advances by one per tick only while the player is playing, so it
                // counts playing ticks rather than wall time.
                service.startTime++;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
