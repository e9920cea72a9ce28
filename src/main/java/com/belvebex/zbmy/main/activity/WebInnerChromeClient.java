/*
 * Chrome client for the in-app browser. It logs JavaScript alerts and shows load progress in the
 * header title, putting back the page title at 100 percent. It also keeps the file-chooser
 * callback that the page hands over.
 */
package com.belvebex.zbmy.main.activity;

import android.net.Uri;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

@SuppressWarnings({ "unused" })
class WebInnerChromeClient extends WebChromeClient {
	final WebInnerOpenActivity activity;

	WebInnerChromeClient(WebInnerOpenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
							 JsResult result) {
		Log.e("url","url==="+url);
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public void onProgressChanged(WebView view, final int newProgress) {
		// Every update overwrites the title, for example "Loading中      40%". Only 100 replaces it
		// with activity.title.
		activity.header.headTitleTv.setText("Loading中      " + newProgress
				+ "%");
		if (newProgress == 100) {
			activity.header.headTitleTv.setText(activity.title);
		}
	}

	// All three overloads end in the two-argument form, which ignores acceptType and capture.
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		openFileChooser(uploadMsg, "");
	}

	// keeps only the first pending callback
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		if (activity.uploadMessage ==null){
			activity.uploadMessage =uploadMsg;
		}
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,String capture) {
		openFileChooser(uploadMsg, "");
	}
}
