package com.belvebex.zbmy.main.activity.home;

import android.view.View;

class CSFragmentClickListener implements android.view.View.OnClickListener {
    final CSFragment fragment;

    CSFragmentClickListener(CSFragment paramCSFragment) {
        this.fragment = paramCSFragment;
    }

    /**
     * Every click goes to handleClick, whichever view was tapped.
     */
    public void onClick(View paramView) {
        this.fragment.handleClick();
    }
}
