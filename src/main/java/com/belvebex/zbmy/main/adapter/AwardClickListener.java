/*
 * Opens NXDHSWActivity when an award's get button is tapped: it reads the AwardStruct that
 * AwardListAdapter stored as the button's tag, puts it in a Bundle under "awardStruct" and hands
 * it to TranTool.toAct with the adapter's context.
 */
package com.belvebex.zbmy.main.adapter;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.activity.NXDHSWActivity;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.ocean.util.TranTool;

class AwardClickListener implements View.OnClickListener {
    final AwardListAdapter adapter;

    AwardClickListener(AwardListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The cast depends on AwardListAdapter.getView setting an AwardStruct tag on the button
        // before it attaches this listener; a view with any other tag would throw
        // ClassCastException here.
        AwardStruct award = (AwardStruct) v.getTag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("awardStruct", award);
        TranTool.toAct(adapter.context, NXDHSWActivity.class, bundle);
    }
}
