/*
 * Chrome client that saves each page title passing ObjTool.isNotNull into pageTitle. The share
 * listener uses pageTitle as the share title.
 */
package com.belvebex.zbmy.main.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ocean.util.ObjTool;

class WebInnerTitleChromeClient extends WebChromeClient {
	final WebInnerOpenActivity activity;

	WebInnerTitleChromeClient(WebInnerOpenActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (ObjTool.isNotNull(title)) {
			//获取网页标题名
			activity.pageTitle = title;
		}
	}
}
