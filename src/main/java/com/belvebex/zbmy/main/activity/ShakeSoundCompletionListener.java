/*
 * Resets isSoundPlaying on the shake screen when a sound finishes, so the next shake passes
 * ShakeCheckListener's check.
 */
package com.belvebex.zbmy.main.activity;

import android.media.MediaPlayer;

class ShakeSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    final NXShakeActivity activity;

    @Override
    public void onCompletion(MediaPlayer player) {
        this.activity.isSoundPlaying = false;
    }

    ShakeSoundCompletionListener(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }
}
