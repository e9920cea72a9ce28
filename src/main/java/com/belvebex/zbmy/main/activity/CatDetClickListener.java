/*
 * Closes the category detail activity when the header's left button is clicked; any other view id
 * falls through the switch and does nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class CatDetClickListener implements View.OnClickListener {
    final CatDetActivity activity;

    CatDetClickListener(CatDetActivity act) {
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
