/*
 * Handles a registration request for the user center. An error shows the share popup with the
 * first argument's text as shareText. A non-null success result is stored and its message becomes
 * shareText; then the registration view is refreshed and the popup shows.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.RegistrationInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

class UserCenterRegistrationCallback implements NetCallBack {

    final NXUserCenterActivity activity;

    @Override
    public void onError(Object... args) {
        activity.shareText = args[0] + "";
        activity.showSharePopup();
    }

    @Override
    public void onSuccess(Object... args) {
        // A null success result shows no popup and changes nothing.
        if (ObjTool.isNotNull(args[0])) {
            activity.registrationInfo = (RegistrationInfo) args[0];
            activity.shareText = activity.registrationInfo.message;
            activity.updateRegistrationView();
            activity.showSharePopup();
        }
    }

    UserCenterRegistrationCallback(NXUserCenterActivity nXUserCenterActivity) {
        this.activity = nXUserCenterActivity;
    }
}
