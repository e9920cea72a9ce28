/*
 * Maps handler messages to actions on NXXCYShakeActivity. Code 1 plays the URL that getSoundUrl
 * builds from sound_now and sound_start, or the bundled raw sound when that URL is null. Code 2
 * plays the bundled sound, code 3 sets canShake again, and other codes are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Message;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.WeakHandler;

class XCYShakeHandler extends WeakHandler {
    @Override
    protected void dispatch(Message message) {
        switch (message.what) {
            case 1:
                String url = activity.getSoundUrl(activity.soundInfo.sound_now,
                        activity.soundInfo.sound_start);
                if (url != null) {
                    activity.playSoundUrl(url);
                } else {
                    activity.playRawSound(R.raw.into);
                }
                break;
            case 2:
                activity.playRawSound(R.raw.into);
                break;

            // Message 3 arrives 8000 ms after XCYShakeStartRunnable clears canShake.
            case 3:
                activity.canShake = true;
                break;

            default:
                break;
        }

    }

    final NXXCYShakeActivity activity;

    XCYShakeHandler(NXXCYShakeActivity nxxcyShakeActivity, Object owner) {
        super(owner);
        this.activity = nxxcyShakeActivity;
    }
}
