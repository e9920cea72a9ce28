/*
 * Shares the gift currently shown on the detail screen, using its title, first picture and id plus
 * a fixed label.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.util.share.ShareHelper;
import com.ocean.util.ObjTool;

class ImageShareClickListener implements View.OnClickListener {
    final NXLPXQActivity activity;

    ImageShareClickListener(NXLPXQActivity nxlpxqActivity) {
        this.activity = nxlpxqActivity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is shared until the commodity has been loaded.
        if(ObjTool.isNotNull(activity.commodity)){
            ShareHelper.shareAward(activity.mContext, activity.commodity.fa_title,"羊掌柜",activity.commodity.getFapics()[0],activity.commodity.fa_id);
        }
    }
}
