/*
 * Passes a click on whatever view it is attached to on to the shake screen's showMore.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class ShakeMoreClickListener implements View.OnClickListener {
    final NXShakeActivity activity;

    ShakeMoreClickListener(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showMore();
    }
}
