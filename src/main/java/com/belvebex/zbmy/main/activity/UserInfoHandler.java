/*
 * Message handler for the user info screen. A message with what 1 refreshes the Sina binding state
 * and what 2 refreshes the Tencent one, while other codes are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;

class UserInfoHandler extends Handler {

    final UserInfoActivity owner;

    UserInfoHandler(UserInfoActivity activity) {
        this.owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.refreshSinaState();
                break;
            case 2:
                owner.refreshTencentState();
                break;
        }
    }
}
