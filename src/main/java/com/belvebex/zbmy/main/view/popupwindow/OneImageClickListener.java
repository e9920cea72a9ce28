/*
 * Keeps the single-picture popup it was made for and dismisses that popup on every click,
 * reporting nothing to anyone.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class OneImageClickListener implements View.OnClickListener {
    private final PopupWindowOneImageView oneImagePopup;

    OneImageClickListener(PopupWindowOneImageView instance) {
        this.oneImagePopup = instance;
    }

    /** A tap on the picture closes it. */
    @Override
    public void onClick(View v) {
        oneImagePopup.dismiss();
    }
}
