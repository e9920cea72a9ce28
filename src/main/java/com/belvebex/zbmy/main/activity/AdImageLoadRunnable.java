/*
 * Starts the welcome screen's ad: an image already kept in AdImageStore is displayed at once in
 * adImageView with the given listener, then a HomeDataTask is run whose reply goes to
 * activity.adImageCallBack.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.task.HomeDataTask;
import com.belvebex.zbmy.main.util.prefs.AdImageStore;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ocean.util.ObjTool;

/**
 * 加载广告图任务
 */
class AdImageLoadRunnable implements Runnable {
    final WelcomeActivity activity;
    final ImageLoadingListener listener;

    AdImageLoadRunnable(WelcomeActivity activity, ImageLoadingListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        //先从本地加载
        String localImg = AdImageStore.getAdImage();
        if (ObjTool.isNotNull(localImg)) {
            CustomApplication.instance.getImageLoader().displayImage(localImg,
                    activity.adImageView,
                    CustomApplication.defaultImageOptions,
                    listener);
            // Set as soon as the display is requested, so the network reply will not jump to the
            // main screen while the local ad is up.
            activity.adShown = true;
        }
        //再从服务端获取
        new HomeDataTask(activity.adImageCallBack).execute();
    }

}
