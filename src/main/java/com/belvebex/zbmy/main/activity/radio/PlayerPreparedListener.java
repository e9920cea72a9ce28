/*
 * Starts the Vitamio player once it reports prepared and marks the service as playing, so playback
 * begins only after preparation completes.
 */
package com.belvebex.zbmy.main.activity.radio;

import io.vov.vitamio.MediaPlayer;

//准备好监听
class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayService service;

    PlayerPreparedListener( AudioPlayService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer arg0) {
        arg0.start();
        service.playing = true;
    }
}
