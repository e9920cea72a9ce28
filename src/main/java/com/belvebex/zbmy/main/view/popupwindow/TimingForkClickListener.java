/*
 * A click on the close icon of PopupWindowTiming dismisses it, then passes the stored x and y of
 * the last recorded touch to its listener's forkListener.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class TimingForkClickListener implements View.OnClickListener {
    private final PopupWindowTiming timingForkPopup;

    TimingForkClickListener(PopupWindowTiming instance) {
        this.timingForkPopup = instance;
    }

    @Override
    public void onClick(View v) {
        timingForkPopup.dismiss();
        timingForkPopup.listener.forkListener(timingForkPopup.x, timingForkPopup.y);
    }
}
