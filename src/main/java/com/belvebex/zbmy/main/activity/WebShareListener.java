/*
 * Click listener that shares the current page through ShareHelper. It uses the received page
 * title, a fixed description, shareImage and the current url.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.util.share.ShareHelper;

class WebShareListener implements View.OnClickListener{
	final WebInnerOpenActivity activity;

	WebShareListener(WebInnerOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareHelper.shareProduct(activity.mContext,
				activity.pageTitle, "Wap页面分享",
				activity.shareImage, activity.url);
	}

}
