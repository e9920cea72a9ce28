/*
 * Logs only the extra code of a Vitamio player error and returns false, reporting the error as not
 * handled.
 */
package com.belvebex.zbmy.main.activity.radio;

import com.ocean.util.LogUtils;

import io.vov.vitamio.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayService service;

    PlayerErrorListener(AudioPlayService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e(extra + "----------++++++++++++-------------");
        return false;
    }
}
