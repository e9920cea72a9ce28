/*
 * Touch interceptor for PopupWindowTvFm that only logs the raw screen position of each
 * finger-down. Returning false leaves every event to the popup's normal dispatch.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.ocean.util.LogUtils;

class TvFmInterceptListener implements View.OnTouchListener {
    private final PopupWindowTvFm tvFmInterceptPopup;

    TvFmInterceptListener(PopupWindowTvFm instance) {
        this.tvFmInterceptPopup = instance;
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
