/*
 * Click listener for the category content list screen that closes the activity when the header's
 * left button is clicked; other view ids are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class CatConListClickListener implements View.OnClickListener {
    final CatConListActivity activity;

    CatConListClickListener(CatConListActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headLeft:
                activity.finish();
                break;
        }
    }

}
