/*
 * Plays a message's audio on tap through the adapter's shared MediaPlayer field, so a new clip
 * replaces whatever was playing.
 */
package com.belvebex.zbmy.main.adapter;

import android.media.MediaPlayer;
import android.view.View;

import com.belvebex.zbmy.main.model.InteractionMessage;
import com.ocean.util.ObjTool;

import java.io.IOException;

class AudioPlayListener implements View.OnClickListener {
    final InteractionMessageAdapter adapter;
    final InteractionMessage message;

    AudioPlayListener(InteractionMessageAdapter adapter,InteractionMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
    	
    	try {
			// Releasing the earlier player first stops its clip and frees it before the field is
			// overwritten.
			if (ObjTool.isNotNull(adapter.mediaPlayer)) {
				adapter.mediaPlayer.release();
				adapter.mediaPlayer = null;
			}

			adapter.mediaPlayer = new MediaPlayer();
			adapter.mediaPlayer.setDataSource(message.getFm_message());
			// prepare() blocks until the source taken from fm_message is ready; on an error the
			// trace is printed and the clip does not start.
			adapter.mediaPlayer.prepare();
			adapter.mediaPlayer.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
}
