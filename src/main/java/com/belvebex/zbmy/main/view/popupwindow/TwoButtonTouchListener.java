/*
 * Touch interceptor for PopupWindowTwoButton. On each finger-down it logs the raw screen
 * coordinates and stores them in the popup's x and y.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.ocean.util.LogUtils;

class TwoButtonTouchListener implements View.OnTouchListener {
    private final PopupWindowTwoButton twoButtonTouchPopup;

    TwoButtonTouchListener(PopupWindowTwoButton instance) {
        this.twoButtonTouchPopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.e(event.getRawX() + ":" + event.getRawY());
                // The two-button popup's fork and button listeners read these values when they
                // report a click.
                twoButtonTouchPopup.x = event.getRawX();
                twoButtonTouchPopup.y = event.getRawY();
                break;
        }
        // Returns false, so the event continues to the content views and the buttons still get
        // their clicks.
        return false;
    }
}
