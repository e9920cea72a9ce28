/*
 * Mirrors WebView load progress into WeiBoActivity's progress bar: at 100 the bar is hidden, and
 * any lower value shows the bar again if it was hidden and sets its progress, so a new page load
 * brings it back.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 进度条
 */
class LoadProgressWebChromeClient extends WebChromeClient {
    final WeiBoActivity activity;

    LoadProgressWebChromeClient(WeiBoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (View.GONE == activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
