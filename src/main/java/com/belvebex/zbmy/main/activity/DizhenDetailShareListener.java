/*
 * Shares the detail activity's link, with its title and description, through ShareHelper and
 * reports to the activity's share listener; nothing happens until shareInfo is set.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.util.share.ShareHelper;

class DizhenDetailShareListener implements View.OnClickListener {
    final DizhenDetailAct activity;

    DizhenDetailShareListener(DizhenDetailAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.shareInfo != null) {
            ShareHelper.shareLinkWithTitle(activity, activity.shareInfo.getDescription(), activity.shareInfo.getUrl(), null, activity.shareInfo.getTitle(), activity.shareListener);
        }
    }
}
