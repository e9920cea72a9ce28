package com.belvebex.zbmy.main.activity;

import android.widget.RadioGroup;

import com.belvebex.zbmy.beichuan.R;

/**
 * Shows the content for the tab the user selects. Nothing happens until content has loaded. The
 * current tab name is compared, ignoring case, with the three names in tabNames, so reselecting
 * the same tab does not redraw it.
 */
class VideoDBTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final VideoDBActivity activity;

    VideoDBTabCheckListener(VideoDBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Changes before any content has loaded are ignored, and currentTab is left untouched, so
        // the same tab will be shown later.
        if (this.activity.currentContent != null) {
            switch (checkedId) {
                case R.id.rd_xq:
                    // currentTab is updated before the view is shown, so a repeated change event
                    // for the same id is skipped.
                    if (!this.activity.currentTab.equalsIgnoreCase(this.activity.tabNames[0])) {
                        this.activity.currentTab = this.activity.tabNames[0];
                        this.activity.showDetail();
                    }
                    break;
                case R.id.rd_jjxg:
                    if (!this.activity.currentTab.equalsIgnoreCase(this.activity.tabNames[1])) {
                        this.activity.currentTab = this.activity.tabNames[1];
                        // The middle tab shows the series list when serialTotal is positive and
                        // related items when it is 0 or less.
                        if (this.activity.currentContent.serialTotal.intValue() > 0) {
                            this.activity.showSeries();
                        } else {
                            this.activity.showRelated();
                        }
                    }
                    break;
                case R.id.rd_pl:
                    if (!this.activity.currentTab.equalsIgnoreCase(this.activity.tabNames[2])) {
                        this.activity.currentTab = this.activity.tabNames[2];
                        this.activity.showComments();
                    }
                    break;
            }
        }
    }
}
