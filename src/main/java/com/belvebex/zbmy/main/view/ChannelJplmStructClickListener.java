/*
 * Forwards a tapped row of XChannelChooseView_jplm to paneClickListener as the element of structs
 * at that position. It acts the same as ChannelJplmItemClickListener.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

class ChannelJplmStructClickListener implements AdapterView.OnItemClickListener {
    final XChannelChooseView_jplm channelChooseView_jplm;

    ChannelJplmStructClickListener(XChannelChooseView_jplm xChannelChooseView_jplm) {
        this.channelChooseView_jplm = xChannelChooseView_jplm;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.channelChooseView_jplm.paneClickListener.onChannelClick(this.channelChooseView_jplm.structs.get(i));
    }
}
