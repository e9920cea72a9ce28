/*
 * Closes PopupWindowSendMessage when a finger lifts above the top of its pop_layout panel.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class SendMessageTouchListener implements View.OnTouchListener {
    private final PopupWindowSendMessage sendMessageTouchPopup;

    SendMessageTouchListener(PopupWindowSendMessage instance) {
        this.sendMessageTouchPopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
//获取外部Layout的id为pop_layout的layout
        int height = sendMessageTouchPopup.mMenuView.findViewById(R.id.pop_layout).getTop();
        // The event's y is checked against the panel top. For example, with the top at 700, a
        // release at y 200 closes the popup and a release at y 750 does not.
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                sendMessageTouchPopup.dismiss();
            }
        }
        // The listener consumes every event, whether or not it dismisses the popup.
        return true;
    }
}
