package com.belvebex.zbmy.main.activity.home;

import android.support.v4.view.ViewPager;

/**
 * A page swiped to (or chosen by its tab) gets its tab marked and its feed loaded.
 */
class JRCDAFragmentPageChangeListener implements ViewPager.OnPageChangeListener {
    final JRCDAFragment fragment;

    JRCDAFragmentPageChangeListener(JRCDAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
