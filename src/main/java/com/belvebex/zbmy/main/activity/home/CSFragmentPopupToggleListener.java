/*
 * Toggles the channel popup with the same logic as CSFragmentDropdownClickListener. The first use
 * builds it through initPopupWindow. Later clicks close it when it is showing and show it again
 * when it is hidden.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

class CSFragmentPopupToggleListener implements View.OnClickListener {
    final CSFragment fragment;

    CSFragmentPopupToggleListener(CSFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (this.fragment.popupWindow != null) {
            if (this.fragment.popupWindow.isShowing()) {
                this.fragment.popupWindow.dismiss();
            } else {
                this.fragment.showPopupWindow();
            }
        } else {
            this.fragment.initPopupWindow();
        }
    }
}
