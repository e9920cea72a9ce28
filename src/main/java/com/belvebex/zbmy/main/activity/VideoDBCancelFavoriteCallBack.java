/*
 * Handles the result of removing the current video from favorites. On success it marks the content
 * as not favorited and shows the unfavorited icon; on failure it toasts the message.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class VideoDBCancelFavoriteCallBack implements NetCallBack {
    
    final VideoDBActivity activity;
    
    VideoDBCancelFavoriteCallBack(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object... objs) {
        this.activity.dismissLoading();
        AppTool.tsMsg(this.activity.context, "取消收藏成功");
        // Zero is the value the detail callback treats as not favorited, because that callback
        // tests ifinfavorite > 0.
        this.activity.currentContent.ifinfavorite = 0L;
        this.activity.favoriteIcon.setImageResource(R.drawable.wsc);
    }
    
    @Override
    public void onError(Object... objs) {
        this.activity.dismissLoading();
        AppTool.tsMsg(this.activity.context, "" + objs[0]);
    }
}
