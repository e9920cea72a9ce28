/*
 * Closes PopupWindowTvFm when a touch ends above the top edge of the pop_layout panel inside
 * mPaneView.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class TvFmTouchListener implements View.OnTouchListener {
    private final PopupWindowTvFm tvFmTouchPopup;

    TvFmTouchListener(PopupWindowTvFm instance) {
        this.tvFmTouchPopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
//获取外部Layout的id为pop_layout的layout
        int height = tvFmTouchPopup.mPaneView.findViewById(R.id.pop_layout).getTop();
        // The event's y is compared with the panel top. For example, with the top at 900, a
        // release at y 400 dismisses the popup and one at y 950 does not.
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                tvFmTouchPopup.dismiss();
            }
        }
        // Every event is consumed.
        return true;
    }
}
