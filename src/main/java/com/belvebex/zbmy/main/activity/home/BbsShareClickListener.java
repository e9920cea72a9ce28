/*
 * Opens the share flow for the page now shown in the forum web view. It uses the title captured by
 * BbsTitleChromeClient and the URL tracked by BbsWebViewClient.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

import com.belvebex.zbmy.main.util.share.ShareHelper;

class BbsShareClickListener implements View.OnClickListener {
    BbsShareClickListener(BbsFragment fragment) {
        this.fragment = fragment;
    }

    final BbsFragment fragment;

    @Override
    public void onClick(View v) {
        ShareHelper.shareProduct(fragment.context, fragment.pageTitle, "Wap页面分享", fragment.shareSummary, fragment.currentUrl);
    }
}
