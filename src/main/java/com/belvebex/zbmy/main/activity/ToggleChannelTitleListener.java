/*
 * Same three-way toggle as ToggleChannelPopupListener, for another view on the same screen: create
 * the popup on first use, then close or show it.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class ToggleChannelTitleListener implements View.OnClickListener {
    final NXJPLMActivity activity;

    ToggleChannelTitleListener(NXJPLMActivity nxjplmActivity) {
        this.activity = nxjplmActivity;
    }

    @Override
    public void onClick(View v) {
        // The branch order matches ToggleChannelPopupListener, so both views drive the same popup
        // state.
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
