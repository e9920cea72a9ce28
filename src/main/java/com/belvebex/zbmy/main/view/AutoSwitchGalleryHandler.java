/*
 * Runs the auto-switching gallery's page advance on this handler's thread. A message whose what
 * equals 33 calls doSwitch; any other message is ignored.
 */
package com.belvebex.zbmy.main.view;

import android.os.Handler;
import android.os.Message;

class AutoSwitchGalleryHandler extends Handler {
    final AutoSwitchGallery gallery;

    AutoSwitchGalleryHandler(AutoSwitchGallery autoSwitchGallery) {
        this.gallery = autoSwitchGallery;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 33:
                this.gallery.doSwitch();
                return;
            default:
                return;
        }
    }
}
