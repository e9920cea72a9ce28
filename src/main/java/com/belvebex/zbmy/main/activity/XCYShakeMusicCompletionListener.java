/*
 * Clears isSoundPlaying on NXXCYShakeActivity when playback completes, so XCYShakeCheckListener
 * will accept shakes again.
 */
package com.belvebex.zbmy.main.activity;

import android.media.MediaPlayer;

class XCYShakeMusicCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        this.activity.isSoundPlaying = false;
    }

    final NXXCYShakeActivity activity;

    XCYShakeMusicCompletionListener(NXXCYShakeActivity nxxcyShakeActivity) {
        this.activity = nxxcyShakeActivity;
    }
}
