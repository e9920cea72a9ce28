/*
 * Applies a channel picked in the dropdown pane. It stores the channel's name and id on the
 * fragment, reloads the content, then closes the popup. A channel that ObjTool.isNotNull rejects
 * changes nothing and leaves the popup open.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.view.XChannelChooseView_jplm;
import com.ocean.util.ObjTool;

class CSFragmentChannelClickListener implements XChannelChooseView_jplm.OnChannelPaneClickListener {
    final CSFragment fragment;

    CSFragmentChannelClickListener(CSFragment fragment) {
        this.fragment = fragment;
    }

    public void onChannelClick(CategoryStruct channel) {
        if (ObjTool.isNotNull(channel)) {
            this.fragment.channelName = channel.getCatname();
            this.fragment.channelId = channel.getCatid();
            this.fragment.reloadChannel();
            this.fragment.popupWindow.dismiss();
        }
    }
}
