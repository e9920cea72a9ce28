/*
 * Clears the shake screen's isSoundPlaying flag when playback ends, so ShakeCheckListener will
 * accept shakes again.
 */
package com.belvebex.zbmy.main.activity;

import android.media.MediaPlayer;

class ShakeMusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final NXShakeActivity activity;


    ShakeMusicCompletionListener(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        this.activity.isSoundPlaying = false;
    }
}
