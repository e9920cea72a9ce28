/*
 * Each pull on the address list reloads the whole list through the activity; the address callback
 * ends the gesture with onRefreshComplete.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AddressListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final AddressListActivity activity;

    AddressListRefreshListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadAddresses();
    }
}
