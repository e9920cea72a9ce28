package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

class OneButtonTouchListener implements View.OnTouchListener {
    private final PopupWindowOneButton popup;

    OneButtonTouchListener(PopupWindowOneButton instance) {
        this.popup = instance;
    }

    /**
     * Saves the raw screen position of each touch-down; returns false so the touch still reaches
     * the button.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            popup.x = event.getRawX();
            popup.y = event.getRawY();
        }
        return false;
    }
}
