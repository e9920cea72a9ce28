/*
 * Handles the user center's share popup. The left button closes the popup and then shares the
 * invite using shareText and the page name; the close control only closes it, and the right button
 * does nothing.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.util.share.ShareHelper;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;

class UserCenterPopupListener implements PopupWindowListener {

    final NXUserCenterActivity activity;

    @Override
    public void rightButListener(float x, float y) {
    }

    @Override
    public void leftButListener(float x, float y, Object data) {
        this.activity.dismissSharePopup();

        ShareHelper.shareInvite(this.activity.context, this.activity.shareText, this.activity.pageName);
    }

    @Override
    public void forkListener(float x, float y) {
        this.activity.dismissSharePopup();
    }

    UserCenterPopupListener(NXUserCenterActivity nXUserCenterActivity) {
        this.activity = nXUserCenterActivity;
    }
}
