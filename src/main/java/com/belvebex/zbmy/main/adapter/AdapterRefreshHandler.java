/*
 * A handler that redraws an ExChangeRecordAdapter: whatever message it dispatches, it ignores the
 * contents and calls the adapter's notifyDataSetChanged.
 */
package com.belvebex.zbmy.main.adapter;

import android.os.Message;

import com.belvebex.zbmy.main.api.WeakHandler;

class AdapterRefreshHandler extends WeakHandler {
    final ExChangeRecordAdapter adapter;

    AdapterRefreshHandler(ExChangeRecordAdapter adapter, Object owner) {
        super(owner);
        this.adapter = adapter;
    }

    @Override
    protected void dispatch(Message msg) {
        adapter.notifyDataSetChanged();
    }
}
