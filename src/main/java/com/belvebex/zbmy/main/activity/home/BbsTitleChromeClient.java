/*
 * Copies each page title the web view reports into the fragment's pageTitle, which the share
 * listener reads. A title that ObjTool.isNotNull rejects leaves the previous one in place.
 */
package com.belvebex.zbmy.main.activity.home;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ocean.util.ObjTool;

class BbsTitleChromeClient extends WebChromeClient {
    BbsTitleChromeClient(BbsFragment fragment){this.fragment=fragment;}
    final BbsFragment fragment;
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (ObjTool.isNotNull(title)) {
            fragment.pageTitle = title;
        }
    }

}
