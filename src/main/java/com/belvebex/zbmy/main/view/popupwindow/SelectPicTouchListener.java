/*
 * Closes PopupWindowSelectPic when a touch ends above the top edge of its pop_layout panel.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class SelectPicTouchListener implements View.OnTouchListener {
    private final PopupWindowSelectPic selectPicTouchPopup;

    SelectPicTouchListener(PopupWindowSelectPic instance) {
        this.selectPicTouchPopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
//获取外部Layout的id为pop_layout的layout
        int height = selectPicTouchPopup.mMenuView.findViewById(R.id.pop_layout).getTop();
        // The event's y is compared with the panel's top. For example, with the top at 500, a
        // release at y 80 closes the popup and a release at y 650 keeps it.
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                selectPicTouchPopup.dismiss();
            }
        }
        // Returning true consumes every event, including those that do not close the popup.
        return true;
    }
}
