/*
 * After a hit is reported for one ContentStruct, it bumps the struct's hits count by one locally
 * and refreshes the list adapter so the new count shows. Failures change nothing.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;

class ContentHitsCallBack implements NetCallBack {

    final XConPListView.ConListAdapter adapter;
    final ContentStruct struct;

    ContentHitsCallBack(XConPListView.ConListAdapter adapter, ContentStruct content) {
        this.adapter = adapter;
        this.struct = content;
    }

    public void onSuccess(Object... objects) {
        struct.hits = struct.hits + 1;
        adapter.listView.conListAdapter.notifyDataSetChanged();
    }

    public void onError(Object... objects) {
    }
}
