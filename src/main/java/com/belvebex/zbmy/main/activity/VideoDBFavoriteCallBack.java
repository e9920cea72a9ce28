/*
 * Handles the result of adding the current video to favorites. On success it stores the returned
 * id and shows the favorited icon; on failure it toasts the message.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class VideoDBFavoriteCallBack implements NetCallBack {
    
    final VideoDBActivity activity;
    
    VideoDBFavoriteCallBack(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object... objs) {
        this.activity.dismissLoading();
        
        AppTool.tsMsg(this.activity.context, "收藏成功");
        
        // The first result must be a Long. A positive value is what the detail callback later
        // reads as favorited.
        this.activity.currentContent.ifinfavorite = (Long) objs[0];
        this.activity.favoriteIcon.setImageResource(R.drawable.ysc);
    }
    
    @Override
    public void onError(Object... objs) {
        this.activity.dismissLoading();
        AppTool.tsMsg(this.activity.context, "" + objs[0]);
    }
}
