/*
 * Keeps navigation inside the forum web view and records the current URL on the fragment. Links
 * whose URL contains "/deviceupfile" open the fragment's file picker instead of loading.
 */
package com.belvebex.zbmy.main.activity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BbsWebViewClient extends WebViewClient {
    BbsWebViewClient(BbsFragment fragment) {
        this.fragment = fragment;
    }

    final BbsFragment fragment;

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Stored before the branch, so code that reads currentUrl, such as the auth and share
        // listeners, sees the tapped link even when it is not loaded.
        fragment.currentUrl = url;
        if (url != null && url.contains("/deviceupfile")) {
            fragment.openFilePicker();
        } else {
            view.loadUrl(url);
        }
        // Returning true marks the URL as handled, so pages load only through the explicit loadUrl
        // above.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.currentUrl = url;
    }
}
