/*
 * Handles the request for a playable address. A non-null result is percent-decoded, stored as the
 * video URL and played; errors toast their message.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.net.URLDecoder;

class VideoDBUrlCallBack implements NetCallBack {
    
    final VideoDBActivity activity;
    
    VideoDBUrlCallBack(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object... objs) {
        this.activity.dismissLoading();
        
        if (ObjTool.isNotNull(objs)) {
            // The first result is turned into a string and URL-decoded; for example "a%2Fb"
            // becomes "a/b" before it is stored and played.
            this.activity.videoUrl = URLDecoder.decode("" + objs[0]);
            
            this.activity.playVideo(this.activity.videoUrl);
        }
    }
    
    @Override
    public void onError(Object... objs) {
        this.activity.dismissLoading();
        AppTool.tsMsg(this.activity.context, "" + objs[0]);
    }
}
