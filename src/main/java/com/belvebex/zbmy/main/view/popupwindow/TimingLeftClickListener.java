/*
 * Dismisses PopupWindowTiming, then calls its listener's leftButListener with the stored touch
 * position and null as the third argument.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class TimingLeftClickListener implements View.OnClickListener {
    private final PopupWindowTiming timingLeftPopup;

    TimingLeftClickListener(PopupWindowTiming instance) {
        this.timingLeftPopup = instance;
    }

    @Override
    public void onClick(View v) {
        timingLeftPopup.dismiss();
        timingLeftPopup.listener.leftButListener(timingLeftPopup.x, timingLeftPopup.y, null);
    }
}
