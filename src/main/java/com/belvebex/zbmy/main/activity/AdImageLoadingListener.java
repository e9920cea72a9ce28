/*
 * Once the ad image has finished loading, shows the skip view with the starting countdown value
 * and starts a Timer that runs CountdownTask2 immediately and then every 1000 ms;
 * CountdownHandler3 counts down and ends the wait.
 */
package com.belvebex.zbmy.main.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Timer;

/**
 * 广告图片加载完成-图片加载监听
 */
class AdImageLoadingListener extends SimpleImageLoadingListener {
    final WelcomeActivity activity;

    AdImageLoadingListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.countdownText.setText(activity.countdown + "");
        activity.skipView.setVisibility(View.VISIBLE);
        //计时器开始
        activity.timer = new Timer();
        activity.timer.scheduleAtFixedRate(new CountdownTask2(this), 0, 1000);
    }

}
