package com.belvebex.zbmy.main.util;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebView takes one chrome client: this one hands the progress and alerts to the first of a
 * screen's two clients and the page's title to the second.
 */
public class WebChromeClientPair extends WebChromeClient {
	final WebChromeClient progressClient;
	final WebChromeClient titleClient;

	public WebChromeClientPair(WebChromeClient progressClient, WebChromeClient titleClient) {
		this.progressClient = progressClient;
		this.titleClient = titleClient;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		progressClient.onProgressChanged(view, newProgress);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return progressClient.onJsAlert(view, url, message, result);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		titleClient.onReceivedTitle(view, title);
	}
}
