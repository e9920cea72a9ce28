/*
 * Closes the watch history screen when the header's left view is clicked; clicks on any other view
 * id are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class UserWatchHisBackListener implements View.OnClickListener {

    final UserWatchHisActivity activity;

    UserWatchHisBackListener(UserWatchHisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headLeft:
                this.activity.finish();
                break;
        }
    }
}
