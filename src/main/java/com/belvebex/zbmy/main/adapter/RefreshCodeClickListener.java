/*
 * Reads the AwardStruct stored on the clicked view's tag and asks AwardAdapter to refresh that
 * award's code, so one listener type can serve any row.
 */
package com.belvebex.zbmy.main.adapter;

import android.view.View;

import com.belvebex.zbmy.main.model.AwardStruct;

class RefreshCodeClickListener implements View.OnClickListener {

    private final AwardAdapter adapter;

    RefreshCodeClickListener(AwardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AwardStruct award = (AwardStruct) v.getTag();
        this.adapter.refreshCode(award);
    }

}
