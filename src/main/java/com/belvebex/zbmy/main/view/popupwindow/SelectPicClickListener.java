/*
 * Closes the picture-selection popup on any click of a view it is attached to, and does nothing
 * else.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class SelectPicClickListener implements View.OnClickListener {
    private final PopupWindowSelectPic selectPicPopup;

    SelectPicClickListener(PopupWindowSelectPic instance) {
        this.selectPicPopup = instance;
    }

    @Override
    public void onClick(View v) {
        selectPicPopup.dismiss();
    }
}
