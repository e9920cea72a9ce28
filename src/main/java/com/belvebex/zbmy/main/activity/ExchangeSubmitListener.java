/*
 * Click handler that shares the award using the title, content and URL held on NXDHCGActivity,
 * tagged with its page name.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.util.share.ShareHelper;

class ExchangeSubmitListener implements View.OnClickListener {

	private NXDHCGActivity activity;

	ExchangeSubmitListener(NXDHCGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareHelper.shareAward(activity.context, activity.shareTitle, activity.pageName, activity.shareContent, activity.shareUrl);
	}

}
