/*
 * Handles the related-content request. A non-null result becomes the activity's related list and
 * is shown. A null result shows a "无相关信息" toast, and errors toast their message.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class VideoDBRelatedCallBack implements NetCallBack {
    
    final VideoDBActivity activity;
    
    VideoDBRelatedCallBack(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object... objs) {
        this.activity.dismissLoading();
        
        if (ObjTool.isNotNull(objs)) {
            // The first result is cast to ArrayList<ContentStruct> without a check, so a result of
            // any other type fails here.
            this.activity.relatedList = (ArrayList<ContentStruct>) objs[0];
            this.activity.showRelatedList();
            
        } else {
            AppTool.tsMsg(this.activity.context, "无相关信息");
        }
    }
    
    @Override
    public void onError(Object... objs) {
        this.activity.dismissLoading();
        AppTool.tsMsg(this.activity.context, "" + objs[0]);
    }
}
