/*
 * Web view client that keeps activity.url in step with navigation and handles certain links
 * itself. One fixed link closes the activity. URLs containing /deviceupfile start a file pick
 * instead of loading. Others load in the same view, and finished pages update url again.
 */
package com.belvebex.zbmy.main.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebInnerViewClient extends WebViewClient {
	final WebInnerOpenActivity activity;

	WebInnerViewClient(WebInnerOpenActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// finish() does not return, so return here and neither record nor load this URL.
		if (url.equals("qunaraphone://home?module=main&cat=qunar")){
			activity.finish();
			return true;
		}
		activity.url=url;
		if (url != null && url.contains("/deviceupfile")){
			activity.pickUploadFile();
		}else {
			view.loadUrl(url);
		}
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.url=url;
	}
}
