/*
 * Handles botton_cancle of PopupWindowTwoButton. It closes the popup, then calls rightButListener
 * with the position recorded when the touch began.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class TwoButtonRightClickListener implements View.OnClickListener {
    private final PopupWindowTwoButton twoButtonRightPopup;

    TwoButtonRightClickListener(PopupWindowTwoButton instance) {
        this.twoButtonRightPopup = instance;
    }

    @Override
    public void onClick(View v) {
        twoButtonRightPopup.dismiss();
        twoButtonRightPopup.listener.rightButListener(twoButtonRightPopup.x,
                twoButtonRightPopup.y);
    }
}
