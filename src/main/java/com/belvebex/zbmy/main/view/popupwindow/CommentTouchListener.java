/*
 * Closes PopupWindowComment when a finger lifts above the top edge of its pop_layout panel.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class CommentTouchListener implements View.OnTouchListener {
    private final PopupWindowComment commentTouchPopup;

    CommentTouchListener(PopupWindowComment instance) {
        this.commentTouchPopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
//获取外部Layout的id为pop_layout的layout
        int height = commentTouchPopup.mMenuView.findViewById(
                R.id.pop_layout).getTop();
        // The event's y is checked against the panel top. For example, with the top at 600, a
        // release at y 120 closes the popup and a release at y 700 does not.
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                commentTouchPopup.dismiss();
            }
        }
        // Every event is consumed, whether or not it dismisses the popup.
        return true;
    }
}
