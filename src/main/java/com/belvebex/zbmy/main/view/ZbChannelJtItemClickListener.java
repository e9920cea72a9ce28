/*
 * Routes a tap in the ZbChannelView_jt list by the same type that chose the adapter. Type 0 opens
 * JTActivityFirst for the tapped category. Other types open VideoZBActivity for the tapped content
 * item.
 */
package com.belvebex.zbmy.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.activity.JTActivityFirst;
import com.belvebex.zbmy.main.activity.VideoZBActivity;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.ocean.util.TranTool;

class ZbChannelJtItemClickListener implements AdapterView.OnItemClickListener {
    final ZbChannelJtCallBack parentCallBack;

    ZbChannelJtItemClickListener(ZbChannelJtCallBack zbChannelJtCallBack) {
        this.parentCallBack = zbChannelJtCallBack;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bd;
        // The type is read at tap time, so it must still match the adapter in use. position
        // indexes liveList for type 0 and liveList1 otherwise.
        if (this.parentCallBack.channelJtView.type == 0) {
            CategoryStruct itemStruct = this.parentCallBack.channelJtView.liveList.get(position);
            Bundle bd2 = new Bundle();
            bd2.putString("catId", itemStruct.catid);
            bd2.putString("title", itemStruct.catname);
            // The category's catid and catname are passed as catId and title, with type fixed at
            // 1.
            bd2.putInt("type", 1);
            bd = bd2;
            TranTool.toAct(this.parentCallBack.channelJtView.getContext(), JTActivityFirst.class, bd);
        } else {
            ContentStruct liveItemNewsStruct = this.parentCallBack.channelJtView.liveList1.get(position);
            // Only title, catid and id are copied from the ContentStruct into a new
            // LiveItemStruct. That is the type sent under liStruct, the same key
            // ZbChannelItemClickListener uses for VideoZBActivity.
            LiveItemStruct mLiveStruct = new LiveItemStruct();
            mLiveStruct.title = liveItemNewsStruct.title;
            mLiveStruct.catid = liveItemNewsStruct.catid;
            mLiveStruct.id = liveItemNewsStruct.id;
            // This branch starts the activity with a plain Intent from the view's context, not
            // through TranTool.
            Intent i = new Intent(this.parentCallBack.channelJtView.getContext(), VideoZBActivity.class);
            i.putExtra("liStruct", mLiveStruct);
            this.parentCallBack.channelJtView.getContext().startActivity(i);
        }
    }
}
