package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class OneButtonClickListener implements View.OnClickListener {
    private final PopupWindowOneButton popup;

    OneButtonClickListener(PopupWindowOneButton instance) {
        this.popup = instance;
    }

    /**
     * Closes first, then reports the close mark to forkListener and the button to leftButListener.
     */
    @Override
    public void onClick(View v) {
        popup.dismiss();
        if (v.getId() == R.id.fork) {
            popup.listener.forkListener(popup.x, popup.y);
        } else {
            popup.listener.leftButListener(popup.x, popup.y, null);
        }
    }
}
