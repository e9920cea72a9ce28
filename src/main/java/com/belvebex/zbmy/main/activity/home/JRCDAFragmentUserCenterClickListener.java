/*
 * Opens the user-center activity on click. It then relabels the fragment's action-log object and
 * sends it as a home-page button-click event, serialized to JSON with fastjson.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.activity.NXUserCenterActivity;
import com.ocean.util.TranTool;

class JRCDAFragmentUserCenterClickListener implements View.OnClickListener {
    final JRCDAFragment fragment;

    JRCDAFragmentUserCenterClickListener(JRCDAFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        TranTool.toAct(this.fragment.context, NXUserCenterActivity.class);
        // The label is written onto the fragment's own actionLog instance, so it stays on that
        // object after this event is sent.
        this.fragment.actionLog.setLabel("首页_个人中心");
        MATool.getInstance().sendActionLog(this.fragment.context, "首页", "btn_click", JSONArray.toJSONString(this.fragment.actionLog));
    }
}
