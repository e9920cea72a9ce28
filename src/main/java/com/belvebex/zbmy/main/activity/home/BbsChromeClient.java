/*
 * Chrome client for the forum web view. It shows load progress in the header title and keeps a
 * file-chooser callback on the fragment. All three setUploadCallback overloads lead into the
 * two-argument one.
 */
package com.belvebex.zbmy.main.activity.home;

import android.net.Uri;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BbsChromeClient extends WebChromeClient {

    BbsChromeClient(BbsFragment fragment){this.fragment=fragment;}
    final BbsFragment fragment;

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        Log.e("url", "url===" + url);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, final int progress) {
        // Set on every progress step, e.g. 40 shows "Loading中      40%". At 100 the text is
        // replaced by the fragment's saved title just below.
        fragment.header.headTitleTv.setText("Loading中      " + progress + "%");
        if (progress == 100) {
            fragment.header.headTitleTv.setText(fragment.title);
        }
    }

    public void setUploadCallback( ValueCallback<Uri> uploadMsg, String acceptType ) {
        // A callback that is already held is kept, so a later one is ignored until the fragment's
        // field is cleared.
        if (fragment.uploadCallback == null) {
            fragment.uploadCallback = uploadMsg;
        }
    }

    public void setUploadCallback(ValueCallback<Uri> uploadCallback) {
        setUploadCallback(uploadCallback, "");
    }

    public void setUploadCallback( ValueCallback<Uri> uploadMsg, String acceptType, String capture ) {
        // acceptType and capture are dropped, and an empty type is passed on.
        setUploadCallback(uploadMsg,"");
    }

}
