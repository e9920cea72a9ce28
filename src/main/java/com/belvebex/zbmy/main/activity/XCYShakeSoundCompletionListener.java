/*
 * Resets isSoundPlaying on NXXCYShakeActivity when a sound finishes, so the next shake passes
 * XCYShakeCheckListener's check.
 */
package com.belvebex.zbmy.main.activity;

import android.media.MediaPlayer;

class XCYShakeSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        this.activity.isSoundPlaying = false;
    }

    final NXXCYShakeActivity activity;

    XCYShakeSoundCompletionListener(NXXCYShakeActivity nXXCYShakeActivity) {
        this.activity = nXXCYShakeActivity;
    }
}
