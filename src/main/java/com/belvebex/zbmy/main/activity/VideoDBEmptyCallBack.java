/*
 * Callback that only hides the loading indicator on both success and error; a non-null result is
 * checked but nothing is done with it.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

class VideoDBEmptyCallBack implements NetCallBack {
    
    final VideoDBActivity activity;
    
    VideoDBEmptyCallBack(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object... objs) {
        this.activity.dismissLoading();
        
        if (ObjTool.isNotNull(objs)) {
        }
    }
    
    @Override
    public void onError(Object... objs) {
        this.activity.dismissLoading();
    }
}
