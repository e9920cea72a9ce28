/*
 * Handles taps on the announcement pager's controls. The left and right buttons move the
 * AnnounceView's shared ViewPager back or forward by one page. At either end they show a toast
 * instead of moving. The ok button calls the view's finishListener.onChannelClick.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.util.AppTool;

class AnnounceViewClickListener implements View.OnClickListener {
    final AnnounceView announceView;

    AnnounceViewClickListener(AnnounceView announceView) {
        this.announceView = announceView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int currentItem = this.announceView.viewPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.tvLeft:
                // Index 0 is the first page, so a left tap there only shows the toast.
                if (currentItem == 0) {
                    AppTool.tsMsg(this.announceView.context, "已是第一条");
                    return;
                } else {
                    this.announceView.viewPager.setCurrentItem(currentItem - 1);
                    return;
                }
            case R.id.tvRight:
                // The last page index is list.size() - 1. With three announcements, a right tap on
                // page 2 shows the toast.
                if (currentItem == this.announceView.list.size() - 1) {
                    AppTool.tsMsg(this.announceView.context, "已是最后一条");
                    return;
                } else {
                    this.announceView.viewPager.setCurrentItem(currentItem + 1);
                    return;
                }
            case R.id.ok:
                this.announceView.finishListener.onChannelClick();
                return;
            default:
                return;
        }
    }
}
