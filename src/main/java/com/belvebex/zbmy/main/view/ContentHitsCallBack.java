package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;

/**
 * Raises the local hit count by one once the request succeeds, then redraws the list; on failure
 * the count stays unchanged.
 */
class ContentHitsCallBack implements NetCallBack {

    final XConPListView.ConListAdapter outer;
    final ContentStruct struct;

    ContentHitsCallBack(XConPListView.ConListAdapter adapter, ContentStruct contentStruct) {
        this.outer = adapter;
        this.struct = contentStruct;
    }

    public void onSuccess(Object... objects) {
        struct.hits = struct.hits + 1;
        outer.this$0.conListAdapter.notifyDataSetChanged();
    }

    public void onError(Object... objects) {
    }
}
