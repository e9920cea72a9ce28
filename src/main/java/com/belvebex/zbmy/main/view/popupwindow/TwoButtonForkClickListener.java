/*
 * A click on the fork icon closes PopupWindowTwoButton, then reports the recorded finger-down
 * position to its listener's forkListener.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class TwoButtonForkClickListener implements View.OnClickListener {
    private final PopupWindowTwoButton twoButtonForkPopup;

    TwoButtonForkClickListener(PopupWindowTwoButton instance) {
        this.twoButtonForkPopup = instance;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener runs with the popup already closed.
        twoButtonForkPopup.dismiss();
        twoButtonForkPopup.listener.forkListener(twoButtonForkPopup.x,
                twoButtonForkPopup.y);
    }
}
