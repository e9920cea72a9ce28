/*
 * Turns the pager to a fixed index, the size of channels when refreshList made this tab, so it
 * matches the tab's page. JRCDAFragmentPageChangeListener then marks the tab and loads the page.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

/**
 * A channel's tab turns the pager to its page.
 */
class JRCDAFragmentTabClickListener implements View.OnClickListener {
    final JRCDAFragment fragment;
    final int position;

    JRCDAFragmentTabClickListener(JRCDAFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(position);
    }
}
