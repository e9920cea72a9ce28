package com.belvebex.zbmy.main.activity;

import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;

/**
 * Resets the channel-title arrow to its down icon when the popup it is registered on is dismissed.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final NXJPLMActivity activity;

    PopupDismissListener(NXJPLMActivity nxjplmActivity) {
        this.activity = nxjplmActivity;
    }

    @Override
    public void onDismiss() {
        activity.arrowIv.setImageResource(R.drawable.array_jplm_down);
    }
}
