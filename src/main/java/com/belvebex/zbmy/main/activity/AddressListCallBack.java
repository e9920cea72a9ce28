/*
 * Handles the result of loading the address list. Both outcomes hide the loading indicator and end
 * the pull-to-refresh gesture. Success replaces the activity's list and rebinds an adapter;
 * failure shows the first argument as a toast.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class AddressListCallBack implements NetCallBack {

    final AddressListActivity activity;

    AddressListCallBack(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... objs) {
        this.activity.dismissLoading();
        this.activity.listView.onRefreshComplete();

        // The old list is cleared before the null check, so a null result still leaves the
        // activity's addresses empty, with no adapter rebound.
        this.activity.addresses.clear();
        if (ObjTool.isNotNull(objs)) {
            this.activity.addresses = (List) objs[0];

            // A visible header right text selects the plain list adapter; any other visibility
            // selects the edit adapter.
            if (this.activity.header.headRightTv.getVisibility() == View.VISIBLE) {
                this.activity.bindListAdapter();
            } else {
                this.activity.bindEditAdapter();
            }
        }
    }

    @Override
    public void onError(Object... objs) {
        this.activity.dismissLoading();
        this.activity.listView.onRefreshComplete();
        AppTool.tlMsg(this.activity.context, "" + objs[0]);
    }

}
