/*
 * Runs timed player UI work on the handler's thread. Message 990 refreshes the progress display
 * and reschedules itself. Message 991 hides the controls. Every message first hides the loading
 * indicator.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;

class VideoDBHandler extends Handler {
    
    final VideoDBActivity activity;
    
    VideoDBHandler(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        this.activity.dismissLoading();
        
        switch (msg.what) {
            case 990:
                this.activity.updateProgress();
                // The progress message is posted again after 1000 ms only while the user is not
                // seeking, the player is prepared and it is playing. Otherwise the loop stops
                // until something sends 990 again, as the seek bar listener does.
                if (!this.activity.isSeeking && this.activity.prepared) {
                    if (this.activity.mediaPlayer.isPlaying()) {
                        Message nmsg = obtainMessage(990);
                        this.activity.handler.sendMessageDelayed(nmsg, 1000);
                    }
                }
                break;
            case 991:
                this.activity.hideControls();
                break;
        }
    }
}
