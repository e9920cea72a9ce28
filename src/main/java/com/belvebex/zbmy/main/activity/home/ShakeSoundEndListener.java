/*
 * Clears the fragment's soundPlaying flag when playback completes, which lets the next shake pass
 * ShakeStartListener's check.
 */
package com.belvebex.zbmy.main.activity.home;

import android.media.MediaPlayer;

class ShakeSoundEndListener implements MediaPlayer.OnCompletionListener{

    ShakeSoundEndListener(ShakeFragment fragment){this.fragment = fragment;}
    final ShakeFragment fragment;

    @Override
    public void onCompletion(MediaPlayer mp) {
        fragment.soundPlaying = false;
    }

}
