/*
 * Fills the ZbChannelView_jt list from a network result, choosing the row kind by the view's type
 * field. Type 0 shows categories through CategoryAdapter2. Any other type shows content items
 * through ContentAdapter with a one-pixel tv_list_line divider. Both outcomes hide the loading
 * view first. On success a ZbChannelJtItemClickListener is attached, and it reads the same type to
 * decide where a tap goes.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.CategoryAdapter2;
import com.belvebex.zbmy.main.adapter.ContentAdapter;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class ZbChannelJtCallBack implements NetCallBack {
    final ZbChannelView_jt channelJtView;

    ZbChannelJtCallBack(ZbChannelView_jt zbChannelView_jt) {
        this.channelJtView = zbChannelView_jt;
    }

    @Override // com.ocean.net.NetCallBack
    public void onSuccess(Object... data) {
        this.channelJtView.disLoading(this.channelJtView.loadingView);
        if (ObjTool.isNotNull(data)) {
            if (this.channelJtView.type == 0) {
                this.channelJtView.liveList = (ArrayList) data[0];
                // A new adapter is built from the fresh list on every success, so the list shows
                // only the latest data.
                this.channelJtView.conListAdapter = new CategoryAdapter2(this.channelJtView.liveList, this.channelJtView.context, this.channelJtView.mLabel);
                this.channelJtView.conListView.setAdapter(this.channelJtView.conListAdapter);
            } else {
                // The divider is set only in this branch; type 0 keeps whatever divider
                // conListView already has.
                this.channelJtView.conListView.setDivider(this.channelJtView.getResources().getDrawable(R.drawable.tv_list_line));
                this.channelJtView.conListView.setDividerHeight(1);
                this.channelJtView.liveList1 = (ArrayList) data[0];
                this.channelJtView.conListAdapter1 = new ContentAdapter(this.channelJtView.liveList1, this.channelJtView.context, this.channelJtView.mLabel);
                this.channelJtView.conListView.setAdapter(this.channelJtView.conListAdapter1);
            }
            // The listener receives this callback and reaches the view through its channelJtView
            // field.
            this.channelJtView.conListView.setOnItemClickListener(new ZbChannelJtItemClickListener(this));
        }
    }

    @Override // com.ocean.net.NetCallBack
    public void onError(Object... data) {
        this.channelJtView.disLoading(this.channelJtView.loadingView);
        // The message in data[0] is concatenated with "" to make it text for the toast.
        AppTool.tsMsg(this.channelJtView.context, data[0] + "");
    }
}
