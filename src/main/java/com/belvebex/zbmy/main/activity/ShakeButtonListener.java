/*
 * Opens the shake screen's channel chooser on every click, whichever view the listener is attached
 * to.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class ShakeButtonListener implements View.OnClickListener {
    final NXShakeActivity activity;

    ShakeButtonListener(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showChannelChooser();

    }
}
