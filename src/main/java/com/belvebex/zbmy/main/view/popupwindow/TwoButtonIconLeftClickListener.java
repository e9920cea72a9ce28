/*
 * Handles botton_ok of PopupWindowTwoButtonIcon. It closes the popup, then calls leftButListener
 * with the stored touch coordinates and null as the third argument.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class TwoButtonIconLeftClickListener implements View.OnClickListener {
    private final PopupWindowTwoButtonIcon twoButtonIconLeftPopup;

    TwoButtonIconLeftClickListener(PopupWindowTwoButtonIcon instance) {
        this.twoButtonIconLeftPopup = instance;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the callback, so the callback runs with it closed.
        twoButtonIconLeftPopup.dismiss();
        twoButtonIconLeftPopup.listener.leftButListener(twoButtonIconLeftPopup.x,
                twoButtonIconLeftPopup.y, null);
    }
}
