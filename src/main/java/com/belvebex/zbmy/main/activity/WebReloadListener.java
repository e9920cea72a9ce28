/*
 * Click listener that reloads the in-app browser by loading the last URL saved in activity.url.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class WebReloadListener implements View.OnClickListener {
	final WebInnerOpenActivity activity;

	WebReloadListener(WebInnerOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.loadUrl(activity.url);
	}

}
