/*
 * Receives the outcome of a code refresh started by AwardAdapter. Both paths close the progress
 * dialog. On success the returned AwardStruct in params[0] replaces the matching list entry and
 * the list redraws; on failure params[0] is passed as text to AppTool.tsMsg.
 */
package com.belvebex.zbmy.main.adapter;

import com.belvebex.zbmy.main.model.AwardStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class AwardCallback implements NetCallBack {
    private final AwardAdapter adapter;
    AwardCallback(AwardAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onSuccess(Object... params) {
        adapter.hideProgress();
        if (ObjTool.isNotNull(params)) {
            AwardStruct award = ((AwardStruct) params[0]);
            adapter.replaceAward(award);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onError(Object... params) {
        adapter.hideProgress();
        AppTool.tsMsg(adapter.context, "" + params[0]);
    }
}
