/*
 * Touch interceptor for PopupWindowTwoButtonIcon. On each finger-down it logs and stores the raw
 * screen coordinates in the popup's x and y.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.ocean.util.LogUtils;

class TwoButtonIconTouchListener implements View.OnTouchListener {
    private final PopupWindowTwoButtonIcon twoButtonIconTouchPopup;

    TwoButtonIconTouchListener(PopupWindowTwoButtonIcon instance) {
        this.twoButtonIconTouchPopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.e(event.getRawX() + ":" + event.getRawY());
                // The icon popup's click listeners read these values and pass them to the
                // PopupWindowListener.
                twoButtonIconTouchPopup.x = event.getRawX();
                twoButtonIconTouchPopup.y = event.getRawY();
                break;
        }
        // Returning false leaves the event unconsumed, so the buttons still receive their clicks.
        return false;
    }
}
