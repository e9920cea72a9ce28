/*
 * Closes ZhengwuHomeAct when the header's left text view is clicked; the switch ignores any other
 * view the listener is attached to.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class HeadLeftClickListener implements View.OnClickListener {
    final ZhengwuHomeAct activity;

    HeadLeftClickListener(ZhengwuHomeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headLeftTv:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
