/*
 * Toggles the channel popup from the channel list screen. The first click creates the popup
 * through createChannelPopup. Later clicks close it when showing and show it when hidden.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class ToggleChannelPopupListener implements View.OnClickListener {
    final NXJPLMActivity activity;

    ToggleChannelPopupListener(NXJPLMActivity nxjplmActivity) {
        this.activity = nxjplmActivity;
    }

    @Override
    public void onClick(View v) {
        // A null popup means it has not been built yet, so creation takes the place of a show on
        // that first click.
        if(activity.channelPopup != null){
            if(activity.channelPopup.isShowing()){
                activity.channelPopup.dismiss();
            }else{
                activity.showChannelPopup();
            }
        }else{
            activity.createChannelPopup();
        }
    }
}
