/*
 * Handles the header's left view on the Yue screen by calling the activity's goBack; clicks on any
 * other view id are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class UserYueBackListener implements View.OnClickListener {

    final UserYueActivity activity;

    UserYueBackListener(UserYueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headLeft:
                this.activity.goBack();
                break;
        }
    }
}
