/*
 * Closes the PopupWindowAnnouncemnet it was built with whenever the AnnounceView it listens to
 * reports a channel click.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import com.belvebex.zbmy.main.view.AnnounceView;

class AnnounceFinishListener implements AnnounceView.OnFinishListener {
    private final PopupWindowAnnouncemnet announcePopup;

    AnnounceFinishListener(PopupWindowAnnouncemnet popupWindowAnnouncemnet) {
        this.announcePopup = popupWindowAnnouncemnet;
    }

    @Override
    public void onChannelClick() {
        announcePopup.dismiss();
    }
}
