/*
 * Logs the raw screen coordinates of each finger-down on the time popup. It returns false for
 * every event, so it consumes nothing and changes no state.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.ocean.util.LogUtils;

class SelectTimeTouchListener implements View.OnTouchListener {
    private final PopupWindowSelectTime selectTimeTouchPopup;

    SelectTimeTouchListener(PopupWindowSelectTime instance) {
        this.selectTimeTouchPopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.e(event.getRawX() + ":" + event.getRawY());
                break;
        }
        return false;
    }
}
