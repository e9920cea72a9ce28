/*
 * On a PersonalAdapter row tap, looks up the entry by the row's Integer tag and sends a
 * content_view action log built from its fields. It then opens WeiBoActivity with the entry's
 * Android link and title in a Bundle.
 */
package com.belvebex.zbmy.main.adapter;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cdtv.protollib.model.ContentView;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.activity.WeiBoActivity;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.util.TranTool;

class PersonalItemClickListener implements View.OnClickListener {
    final PersonalAdapter adapter;
    PersonalItemClickListener(PersonalAdapter personalAdapter) {
        adapter = personalAdapter;
    }

    @Override
    public void onClick(View view) {
        // PersonalAdapter.getView set this tag to the row position.
        int position = (Integer) view.getTag();

        ContentStruct contentAttr = adapter.contents.get(position);
        
        //log上传
        ContentView contentView  = new ContentView();
        contentView.setCat_id(contentAttr.getCatid());
        contentView.setContent_id(contentAttr.getId());
        contentView.setContent_title(contentAttr.getTitle());
        contentView.setContent_type(contentAttr.getContenttype());
        contentView.setSwitch_type(contentAttr.getSwitch_type());
        contentView.setIs_push("0");//不是推送消息
        // Keeps the first ten characters of the server time as view_time; a value shorter than ten
        // characters makes substring throw.
        contentView.setView_time(String.valueOf(ServerTimeStore.getServerTime()).substring(0,10));
        // The ContentView is serialised to JSON with fastjson before it goes to the logger with
        // the adapter's context.
        MATool.getInstance().sendActionLog(adapter.context,"侧边栏_名人堂","content_view",JSONObject.toJSONString(contentView));

        String url = contentAttr.getSwitch_value_android();
        String title = contentAttr.getTitle();
        Bundle b = new Bundle();
        b.putString("url",url);
        b.putString("title", title);
        TranTool.toAct(adapter.context,WeiBoActivity.class,b);

    }
}
