package com.belvebex.zbmy.main.adapter;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.activity.radio.AudioLivingBroadcastActivity;
import com.belvebex.zbmy.main.model.AudioPlayBill;
import com.ocean.util.TranTool;

/**
 * Opens the live playback screen for the bill it was built with, passing the adapter's audio info
 * alongside it.
 */
class LiveClickListener implements View.OnClickListener {
    final PlaybillAdapter adapter;

    final AudioPlayBill bill;

    LiveClickListener(PlaybillAdapter adapter, AudioPlayBill bill) {
        this.adapter = adapter;
        this.bill = bill;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Both values go in as Serializable extras under these keys; the target screen must read
        // the same names.
        bundle.putSerializable("audioInfo", adapter.audioInfo);
        bundle.putSerializable("currentPlayBill", bill);
        TranTool.toAct(adapter.context, AudioLivingBroadcastActivity.class, bundle);
    }
}
