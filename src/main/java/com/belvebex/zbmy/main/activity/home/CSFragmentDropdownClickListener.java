/*
 * Toggles the channel dropdown popup. If no popup exists yet, the click builds it through
 * initPopupWindow. Otherwise the click closes it when it is showing and shows it again when it is
 * hidden.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

class CSFragmentDropdownClickListener implements View.OnClickListener {
    final CSFragment fragment;

    CSFragmentDropdownClickListener(CSFragment fragment) {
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
