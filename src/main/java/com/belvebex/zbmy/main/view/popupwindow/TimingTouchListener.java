/*
 * Logs the raw screen position of each finger-down on PopupWindowTiming and stores it in that
 * popup's x and y.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.ocean.util.LogUtils;

class TimingTouchListener implements View.OnTouchListener {
    private final PopupWindowTiming timingTouchPopup;

    TimingTouchListener(PopupWindowTiming instance) {
        this.timingTouchPopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.e(event.getRawX() + ":" + event.getRawY());
                // These values are what the timing click listeners later pass to forkListener and
                // leftButListener.
                timingTouchPopup.x = event.getRawX();
                timingTouchPopup.y = event.getRawY();
                break;
        }
        // Returning false lets the event continue, so button clicks still reach their listeners.
        return false;
    }
}
