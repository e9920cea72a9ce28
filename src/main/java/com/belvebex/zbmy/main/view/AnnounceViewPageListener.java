/*
 * Keeps the AnnounceView's page dots in step with its ViewPager. Each newly selected position is
 * passed to freshDot, whether it came from a swipe or from the buttons calling setCurrentItem.
 * Scroll progress and scroll-state changes are ignored.
 */
package com.belvebex.zbmy.main.view;

import android.support.v4.view.ViewPager;

class AnnounceViewPageListener implements ViewPager.OnPageChangeListener {
    final AnnounceView announceView;

    AnnounceViewPageListener(AnnounceView announceView) {
        this.announceView = announceView;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        this.announceView.freshDot(position);
    }
}
