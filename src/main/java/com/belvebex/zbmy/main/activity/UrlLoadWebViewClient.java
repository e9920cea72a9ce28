/*
 * Keeps link navigation inside WeiBoActivity's WebView: every URL the page navigates to is loaded
 * into the same view, and returning true marks it as handled by the host.
 */
package com.belvebex.zbmy.main.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadWebViewClient extends WebViewClient {
    final WeiBoActivity activity;

    UrlLoadWebViewClient(WeiBoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true; //Indicates WebView to NOT load the url;
    }
}
