/*
 * Passes the struct at the tapped position in the view's structs list to its paneClickListener,
 * with no login check. The adapter must list the structs in the same order.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

class ChannelJplmItemClickListener implements AdapterView.OnItemClickListener {
    final XChannelChooseView_jplm xChannelChooseView_jplm;

    ChannelJplmItemClickListener(XChannelChooseView_jplm XChannelChooseView_jplm) {
        this.xChannelChooseView_jplm = XChannelChooseView_jplm;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        xChannelChooseView_jplm.paneClickListener.onChannelClick(xChannelChooseView_jplm.structs.get(position));
    }
}
