/*
 * When playback completes, clears the fragment's soundPlaying flag so ShakeStartListener accepts
 * shakes again.
 */
package com.belvebex.zbmy.main.activity.home;

import android.media.MediaPlayer;

class ShakeMusicEndListener implements MediaPlayer.OnCompletionListener{

    ShakeMusicEndListener(ShakeFragment fragment){this.fragment = fragment;}

    final ShakeFragment fragment;

    @Override
    public void onCompletion(MediaPlayer mp) {
        fragment.soundPlaying = false;
    }

}
