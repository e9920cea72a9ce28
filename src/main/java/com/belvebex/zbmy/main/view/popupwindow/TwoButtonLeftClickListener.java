/*
 * Handles botton_ok of PopupWindowTwoButton. It closes the popup, then calls leftButListener with
 * the stored finger-down position and null as the third argument.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class TwoButtonLeftClickListener implements View.OnClickListener {
    private final PopupWindowTwoButton twoButtonLeftPopup;

    TwoButtonLeftClickListener(PopupWindowTwoButton instance) {
        this.twoButtonLeftPopup = instance;
    }

    @Override
    public void onClick(View v) {
        twoButtonLeftPopup.dismiss();
        twoButtonLeftPopup.listener.leftButListener(twoButtonLeftPopup.x,
                twoButtonLeftPopup.y, null);
    }
}
