/*
 * Forwards any click on the view it is attached to to the fragment's handleClick, without checking
 * which view was clicked.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

class CSFragmentClickListener implements android.view.View.OnClickListener {
    final CSFragment fragment;

    CSFragmentClickListener(CSFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.handleClick();
    }
}
