package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.view.XChannelChooseView_jplm;
import com.ocean.util.ObjTool;

class CSFragmentChannelClickListener implements XChannelChooseView_jplm.OnChannelPaneClickListener {
    final CSFragment fragment;

    CSFragmentChannelClickListener(CSFragment paramCSFragment) {
        this.fragment = paramCSFragment;
    }

    public void onChannelClick(CategoryStruct paramCategoryStruct) {
        // A null selection is ignored and leaves the popup open.
        if (ObjTool.isNotNull(paramCategoryStruct)) {
            this.fragment.channelName = paramCategoryStruct.getCatname();
            this.fragment.channelId = paramCategoryStruct.getCatid();
            // Name and id are set first so the reload uses the chosen channel.
            this.fragment.reloadChannel();
            this.fragment.popupWindow.dismiss();
        }
    }
}
