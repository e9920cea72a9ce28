/*
 * Keeps the dot indicator row in step with the pager. On each page selection, every child of the
 * indicator layout gets the unselected drawable except the one whose index equals the new page.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    final AudioLivingBroadcastActivity activity;

    PageIndicatorListener(AudioLivingBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        for (int i = 0; i < activity.indicatorLayout.getChildCount(); i++) {
            // Each child must be an ImageView or the cast throws; children with no matching page
            // index stay unselected.
            ImageView iv = (ImageView) activity.indicatorLayout.getChildAt(i);
            if (i == arg0) {
                iv.setImageDrawable(activity.selectedDrawable);
            } else {
                iv.setImageDrawable(activity.unselectedDrawable);
            }
        }
    }
}
