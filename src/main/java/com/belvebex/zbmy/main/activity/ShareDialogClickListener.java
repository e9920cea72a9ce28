/*
 * Shares the award using the title, picture and id held on the collect-success activity, under its
 * mLabel.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.util.share.ShareHelper;

class ShareDialogClickListener implements View.OnClickListener {
    final NXLQCGActivity activity;

    ShareDialogClickListener(NXLQCGActivity nxlqcgActivity) {
        this.activity = nxlqcgActivity;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.shareAward(activity.mContext, activity.shareTitle,activity.mLabel,activity.sharePic,activity.shareId);
    }
}
