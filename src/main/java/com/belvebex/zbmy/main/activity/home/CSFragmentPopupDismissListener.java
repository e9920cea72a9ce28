/*
 * Sets the fragment's arrow icon back to its downward image whenever the channel popup closes,
 * whether it was dismissed by a touch or by code.
 */
package com.belvebex.zbmy.main.activity.home;

import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;

class CSFragmentPopupDismissListener implements PopupWindow.OnDismissListener {
    final CSFragment fragment;

    CSFragmentPopupDismissListener(CSFragment fragment) {
        this.fragment = fragment;
    }

    public void onDismiss() {
        this.fragment.arrowView.setImageResource(R.drawable.array_jplm_down);
    }
}
