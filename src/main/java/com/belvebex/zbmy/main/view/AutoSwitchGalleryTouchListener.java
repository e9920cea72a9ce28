/*
 * Pauses the gallery's automatic switching while a finger is down. ACTION_DOWN (0) stops it, and
 * both ACTION_UP (1) and ACTION_CANCEL (3) restart it, so a cancelled gesture does not leave
 * switching stopped.
 */
package com.belvebex.zbmy.main.view;

import android.view.MotionEvent;
import android.view.View;

class AutoSwitchGalleryTouchListener implements View.OnTouchListener {
    final AutoSwitchGallery gallery;

    AutoSwitchGalleryTouchListener(AutoSwitchGallery autoSwitchGallery) {
        this.gallery = autoSwitchGallery;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                this.gallery.stopSwitchGallery();
                System.out.println("MotionEvent.ACTION_DOWN");
                break;
            case 1:
                System.out.println("++++++MotionEvent.ACTION_UP");
                this.gallery.goSwitchGallery();
                break;
            case 3:
                this.gallery.goSwitchGallery();
                System.out.println("++++++MotionEvent.ACTION_CANCEL");
                break;
        }
        // Returning false leaves the event unconsumed, so the gallery still receives it for
        // scrolling and clicks.
        return false;
    }
}
