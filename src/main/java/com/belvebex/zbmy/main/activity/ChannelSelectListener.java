/*
 * Handles a tap on a channel in the channel chooser: it copies the chosen category's name and id
 * into the activity, reloads the content, then closes the channel popup.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.view.XChannelChooseView_jplm;
import com.ocean.util.ObjTool;

class ChannelSelectListener implements XChannelChooseView_jplm.OnChannelPaneClickListener {
    final NXJPLMActivity activity;

    ChannelSelectListener(NXJPLMActivity nxjplmActivity) {
        this.activity = nxjplmActivity;
    }

    @Override
    public void onChannelClick(CategoryStruct data) {
        // A null category is ignored, so the popup stays open and the current channel is kept.
        if(ObjTool.isNotNull(data)){
            activity.catName = data.getCatname();
            // Both fields are set before loadContent runs, in the same order JplmLoadCallBack uses
            // when it picks the first category.
            activity.catId = data.getCatid();
            activity.loadContent();
            activity.channelPopup.dismiss();
        }
    }
}
