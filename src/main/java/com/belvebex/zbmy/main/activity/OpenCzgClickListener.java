/*
 * Opens NXCZGActivity with clear-top navigation and logs a button-click action under a fixed
 * label.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.ocean.util.TranTool;

class OpenCzgClickListener implements View.OnClickListener {
    final NXLQCGActivity activity;

    OpenCzgClickListener(NXLQCGActivity nxlqcgActivity) {
        this.activity = nxlqcgActivity;
    }

    @Override
    public void onClick(View v) {
        TranTool.toActClearTop(activity.mContext,NXCZGActivity.class);
        // The shared clickEvent gets its label set just before it is serialised to JSON for the
        // log.
        activity.clickEvent.setLabel("羊掌柜");
        MATool.getInstance().sendActionLog(activity.mContext, activity.mLabel, "btn_click",JSONHelper.toJSON(activity.clickEvent).toString());
    }
}
