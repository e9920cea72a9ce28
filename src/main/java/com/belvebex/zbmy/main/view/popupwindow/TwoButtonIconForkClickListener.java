/*
 * A click on the fork icon closes PopupWindowTwoButtonIcon, then passes the last recorded
 * finger-down coordinates to its listener's forkListener.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class TwoButtonIconForkClickListener implements View.OnClickListener {
    private final PopupWindowTwoButtonIcon twoButtonIconForkPopup;

    TwoButtonIconForkClickListener(PopupWindowTwoButtonIcon instance) {
        this.twoButtonIconForkPopup = instance;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the callback runs.
        twoButtonIconForkPopup.dismiss();
        twoButtonIconForkPopup.listener.forkListener(twoButtonIconForkPopup.x,
                twoButtonIconForkPopup.y);
    }
}
