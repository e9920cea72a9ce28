/*
 * Logs the raw screen position of each finger-down on PopupWindowOneImageView and stores it into
 * that popup's x and y.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.ocean.util.LogUtils;

class OneImageTouchListener implements View.OnTouchListener {
    private final PopupWindowOneImageView oneImagePopup;

    OneImageTouchListener(PopupWindowOneImageView instance) {
        this.oneImagePopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.e(event.getRawX() + ":" + event.getRawY());
                // Raw coordinates are relative to the screen rather than to the touched view.
                oneImagePopup.x = event.getRawX();
                oneImagePopup.y = event.getRawY();
                break;
        }
        // Returning false leaves every event unconsumed, so normal touch handling still runs after
        // the position is stored.
        return false;
    }
}
