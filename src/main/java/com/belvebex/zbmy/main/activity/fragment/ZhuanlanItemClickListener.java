/*
 * Opens the category tapped in ZhuanlanFragment's list: it looks up the CategoryStruct at that
 * position, sends a content_view action log for it through MATool, then routes by the first
 * itv_other entry, to UHActivity when its value is "1" and to AppNavigator.openCategory otherwise.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.cdtv.protollib.model.ContentView;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.activity.UHActivity;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ItvOther;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.util.List;

class ZhuanlanItemClickListener implements AdapterView.OnItemClickListener {
    final ZhuanlanFragment fragment;
    final List categories;

    ZhuanlanItemClickListener(ZhuanlanFragment zhuanlanFragment, List directories) {
        this.fragment = zhuanlanFragment;
        this.categories = directories;
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long arg3) {
        // categories must be in the same order as the list's rows, since position indexes it
        // directly.
        CategoryStruct struct = (CategoryStruct) this.categories.get(position);
        ContentView contentView = new ContentView();
        contentView.setCat_id("");
        contentView.setContent_id(struct.getCatid());
        contentView.setContent_title(struct.getCatname());
        contentView.setContent_type("");
        contentView.setSwitch_type("");
        contentView.setIs_push("0");
        // Only the first ten characters of the server time string are kept; a 13-digit value such
        // as 1500000000123 gives 1500000000, and a string shorter than ten characters throws.
        contentView.setView_time(String.valueOf(ServerTimeStore.getServerTime()).substring(0, 10));
        MATool.getInstance().sendActionLog(this.fragment.context, "侧边栏_视频_原创", "content_view", JSONObject.toJSONString(contentView));
        // Without itv_other data the tap opens the category through AppNavigator, passing this
        // fragment's catId along.
        if (!ObjTool.isNotNull(struct.getItv_other())) {
            AppNavigator.openCategory(this.fragment.context, struct, this.fragment.catId, "");
       } else if ("1".equals(struct.getItv_other().get(0).getValue())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("catId", struct.getCatid());
            bundle.putSerializable("title", struct.getCatname());
            TranTool.toAct(this.fragment.context, UHActivity.class, bundle);
        } else {
            AppNavigator.openCategory(this.fragment.context, struct, this.fragment.catId, "");
        }
    }
}
