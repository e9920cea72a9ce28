/*
 * Handles botton_cancle of PopupWindowTwoButtonIcon. It closes the popup, then calls
 * rightButListener with the coordinates stored when the touch began.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class TwoButtonIconRightClickListener implements View.OnClickListener {
    private final PopupWindowTwoButtonIcon twoButtonIconRightPopup;

    TwoButtonIconRightClickListener(PopupWindowTwoButtonIcon instance) {
        this.twoButtonIconRightPopup = instance;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the callback, so the callback sees it already closed.
        twoButtonIconRightPopup.dismiss();
        twoButtonIconRightPopup.listener.rightButListener(twoButtonIconRightPopup.x,
                twoButtonIconRightPopup.y);
    }
}
